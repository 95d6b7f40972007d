// Stand-in for the app's video player library (com.js.player, its video cache part), which can't
// be had here: the error the cache's source and socket code throws.
package com.js.player.cache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
