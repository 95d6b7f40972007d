/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the object is first
 * initialized. The result is exposed as a nullable Method, so callers get null on a runtime that
 * lacks it.
 */
package belrovio

import java.lang.reflect.Method

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method? = findAddSuppressedMethodOrNull()

    init {
        findGetSuppressedMethodOrNull()
    }

    /**
     * Scans Throwable's public methods, inherited ones included, for one named addSuppressed that
     * takes exactly one Throwable parameter.
     */
    private fun findAddSuppressedMethodOrNull(): Method? {
        val throwableClass = Throwable::class.java
        for (method in throwableClass.methods) {
            if (method.name == "addSuppressed") {
                val params = method.parameterTypes
                if (params.size == 1 && params[0] == Throwable::class.java) {
                    return method
                }
            }
        }
        return null
    }

    private fun findGetSuppressedMethodOrNull(): Method? {
        val throwableClass = Throwable::class.java
        for (method in throwableClass.methods) {
            if (method.name == "getSuppressed") {
                return method
            }
        }
        return null
    }
}
