package com.free.baselib.util.toast

/**
 * Where a toast is shown on the screen.
 */
enum class Location {
    CENTER, BOTTOM
}
