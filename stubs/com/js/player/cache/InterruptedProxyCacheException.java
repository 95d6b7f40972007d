// Stand-in for the app's video player library (com.js.player, its video cache part), which can't
// be had here: a cache read that was interrupted.
package com.js.player.cache;

public class InterruptedProxyCacheException extends ProxyCacheException {

    public InterruptedProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
