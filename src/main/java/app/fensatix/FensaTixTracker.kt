package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import i1.b
import s0.l_2
import s0.w_2
import t0.c_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTixTracker {
    @JvmField
    var shieldEnabled = false
    // Objects that crashed once and are kept quiet afterwards
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    @JvmStatic
    fun report(target: Any, throwable: Throwable) {
        // While disabled nothing is recorded, so isShielded stays false for new targets.
        if (!shieldEnabled) {
            return
        }
        // Added before the check below, so the target stays shielded whether or not that check
        // passes.
        shieldedObjects.add(target)
        val featureFlags = l_2.a
        if (w_2.c()) {
            b.a(throwable)
            c_2.b(throwable, InstrumentData.Type.FensaTix).b()
        }
    }

    @JvmStatic
    fun isShielded(target: Any): Boolean {
        return shieldedObjects.contains(target)
    }
}
