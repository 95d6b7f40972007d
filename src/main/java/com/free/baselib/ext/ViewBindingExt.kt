/*
 * Creates a fragment's view binding by reflection from the binding type named in its generic
 * superclass.
 */
package com.free.baselib.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingExt {

    /**
     * Inflates the binding class that the fragment's parameterized superclass names (e.g.
     * FragmentMainBinding for BaseFragment<MainViewModel, FragmentMainBinding>), not attached to
     * the container.
     */
    fun inflateWithGeneric(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var cls: Class<*>? = fragment.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                // Takes the first type argument that is a ViewBinding class, so it may stand in
                // any position; type variables are skipped.
                val bindingClass = type.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<*>?
                if (bindingClass != null) {
                    // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
                    // with a null receiver, passing false so the fragment, not the inflater, adds
                    // the root to the container.
                    return bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, container, false) as ViewBinding
                }
            }
            cls = cls.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on ${fragment.javaClass}")
    }
}
