/*
 * Shares one mutable current State and a DEFAULT State built from three nulls.
 */
package app.core

abstract class StateHolder {
    companion object {
        var current: State? = null
        val DEFAULT = State(null,null,null)
        suspend fun requireFrame() {
        }
    }
}
