/*
 * Records each target passed to report so later isShielded checks return true, but only while
 * shieldEnabled is set; when the CrashShield feature is also on, the throwable goes to the
 * exception analyzer and is saved as instrument data.
 */
package app.fensatix

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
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
        if (!shieldEnabled) {
            return
        }
        // Added before the feature check, so the target is quiet even when nothing is saved.
        shieldedObjects.add(target)
        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(target: Any): Boolean {
        return shieldedObjects.contains(target)
    }
}
