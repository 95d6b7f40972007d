/*
 * Switches between fragment destinations by hiding the current primary fragment and showing or
 * adding the target, instead of replacing it, so earlier fragments stay alive. navigate builds one
 * FragmentTransaction in this order: custom animations, hiding the old primary and capping it at
 * STARTED, showing or creating the target, marking it primary, then recording the step on the back
 * stack. The back stack is the parent class's private mBackStack deque, which this class reads and
 * appends to by reflection, so it shares that state with the parent. The "fragment" Navigator.Name
 * registers it under the same key as ordinary fragment destinations.
 */
package com.welrovex.novelvideos.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    val context: Context,
    val fragmentManager: FragmentManager,
    val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    @SuppressLint("LongLogTag")
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {

        // Once the FragmentManager has saved state, a commit would throw, so navigation is dropped
        // and null reports that nothing was added.
        if (fragmentManager.isStateSaved) {
            Log.i(
                "HSFragmentNavigator",
                "Ignoring navigate() call: FragmentManager has already saved its state"
            )
            return null
        }
        Log.e("navigate", "navigate--000")

        var className = destination.className
        // Class names may be relative to the package, e.g. ".ui.HomeFragment" is prefixed with the
        // app's package name.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        Log.e("navigate", "navigate--111")
        val ft = fragmentManager.beginTransaction()

        val mFragmentManager = fragmentManager.fragments
        if (mFragmentManager != null && !mFragmentManager.isEmpty()) {
            for (fragment in fragmentManager.fragments) {
                Log.e("mFragmentManager", fragment.javaClass.name)
            }
        }

        // -1 marks an animation that was not set; a null navOptions is treated the same way.
        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1


        // If any animation is set, the unset ones become 0 (no animation) because
        // setCustomAnimations takes all four; e.g. only enter set to x gives (x, 0, 0, 0). If none
        // is set, no custom animations are applied.
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
        Log.e("navigate", "navigate--222")
        // The shown fragment is hidden rather than removed, and capping it at STARTED pauses it
        // while keeping its view and state.
        val ff: Fragment? = fragmentManager.primaryNavigationFragment
        if (ff != null) {
            Log.e("navigate", "navigate--222---------33333")
            ft.setMaxLifecycle(ff, Lifecycle.State.STARTED)
            ft.hide(ff)
        }
        Log.e("navigate", "navigate--333")
        // The destination id as a string is the tag given to a newly added fragment.
        val tag = destination.id.toString()
        Log.e("navigate", "tag--$tag")
        var frag = fragmentManager.findFragmentByTag(className)
        Log.e("navigate", "navigate--333---------$className")
        // An existing fragment is raised back to RESUMED and shown with its view and state intact;
        // otherwise a new one is created with the navigation arguments.
        if (frag != null) {
            Log.e("navigate", "navigate--333---------44444")
            ft.setMaxLifecycle(frag, Lifecycle.State.RESUMED)
            ft.show(frag)
        } else {
            frag = instantiateFragment(context, fragmentManager, className, args)
            frag.arguments = args
            ft.add(containerId, frag, tag)
        }
        Log.e("navigate", "navigate--444")
        // Marking the target primary is what lets the next navigate call find it through
        // primaryNavigationFragment and hide it.
        ft.setPrimaryNavigationFragment(frag)

        val destId = destination.id

        var mBackStack: ArrayDeque<Int>? = null
        try {
            // mBackStack is private in FragmentNavigator, so it is reached by reflection; it holds
            // destination ids, with the newest at the end.
            val match = FragmentNavigator::class.java
                .getDeclaredField("mBackStack")
            match.isAccessible = true
            mBackStack = match[this] as ArrayDeque<Int>

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        Log.e("navigate", "navigate--555")
        // An empty deque means this is the first destination, which gets no FragmentManager
        // back-stack entry.
        val initialNavigation = mBackStack!!.isEmpty()
        // Single-top applies only when the destination already sits at the end of the deque, e.g.
        // deque [1, 5] and destId 5.
        val isSingleTopReplacement = (navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && mBackStack.peekLast() == destId)
        val isAdded: Boolean
        Log.e("navigate", "navigate--666")
        if (initialNavigation) {
            isAdded = true
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (mBackStack.size > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(
                    formatBackStackName(mBackStack.size, mBackStack.peekLast()!!),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                ft.addToBackStack(
                    formatBackStackName(
                        mBackStack.size,
                        destId
                    )
                )
            }
            // The deque is left unchanged because its last entry already has this id, and the null
            // return signals that no new destination was added.
            isAdded = false
        } else {
            // Entry names combine depth and id, e.g. a deque of size 2 and destId 7 gives "3-7",
            // the depth the deque reaches after the add below.
            ft.addToBackStack(
                formatBackStackName(
                    mBackStack.size + 1, destId
                )
            )
            isAdded = true
        }
        Log.e("navigate", "navigate--777")
        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((key, value) in navigatorExtras.sharedElements) {
                ft.addSharedElement(key!!, value!!)
            }
        }
        // Reordering lets the FragmentManager optimise the hide, show and add operations within
        // this one transaction.
        ft.setReorderingAllowed(true)
        // commit is asynchronous, so the deque below is updated before the transaction actually
        // runs.
        ft.commit()

        Log.e("navigate", "navigate--888")
        // The commit succeeded, update our view of the world
        return if (isAdded) {
            Log.e("navigate", "navigate--999")
            // The deque grows only when a new entry was added, keeping its size equal to the depth
            // used in back-stack names.
            mBackStack.add(destId)
            destination
        } else {
            Log.e("navigate", "navigate--10000")
            null
        }
    }

    companion object {
        @JvmStatic
        fun formatBackStackName(backStackIndex: Int, destId: Int): String {
            return "$backStackIndex-$destId"
        }
    }
}
