/*
 * Adapts a Kotlin lambda to LoadSir's reload listener, running it whenever a state page asks to
 * reload.
 */
package com.welrovex.novelvideos.app.ext

import android.view.View
import com.kingja.loadsir.callback.Callback
import java.io.Serializable

class ReloadCallbackListener(private val callback: () -> Unit) : Callback.OnReloadListener, Serializable {
    override fun onReload(v: View?) {
        callback.invoke()
    }

}
