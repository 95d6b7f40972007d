package predraw

import android.view.ViewTreeObserver
import com.welrovex.novelvideos.ui.activity.MainActivity

/** Watches MainActivity's VIP tip for its next draw, once: it removes itself and lets the draw go on. */
class PreDrawListener(private val activity: MainActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        activity.binding.tipVip.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
