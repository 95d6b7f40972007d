/*
 * On class load, reads the line-separator property and creates a kind-0 SharedValueFactory.
 */
package com.welrovex.novelvideos.app.network;

public final class NetworkInitializer {
    static {
        System.getProperty("line.separator");
        new SharedValueFactory(0);
    }
}
