/*
 * Wraps a callback as a Runnable that runs it on each run() call; every branch of the event switch
 * invokes the same action, so event does not change what runs.
 */
package com.welrovex.novelvideos.app.view.dialog

class ActionRunnable(private val action: () -> Unit, private val event: Int) : Runnable {

    override fun run() {
        when(event){
            0-> {
                action.invoke()
            }
            1->{
                action.invoke()
            }
            2->{
                action.invoke()
            }
            3->{
                action.invoke()
            }
            4->{
                action.invoke()
            }
            else->{
                action.invoke()
            }
        }
    }
}
