/*
 * Runs one of three fragment jobs by action: 0 runs GoDefaultUndertakeCoroutine and blocks the
 * calling thread until it ends, 1 launches InitViewCoroutine in GlobalScope without waiting, and
 * any other value calls subWork directly.
 */
package com.welrovex.novelvideos.ui.fragment

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainFragmentTask2(private val fragment: MainFragment01, private val action:Int) : Runnable {

    override fun run() {
        when(action){
            0->{
                runBlocking { GoDefaultUndertakeCoroutine(fragment).invoke(this) }
            }
            1->{
                GlobalScope.launch(block = InitViewCoroutine(fragment))
            }
            else->{
                fragment.subWork()
            }
        }
    }

}
