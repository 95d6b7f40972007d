/*
 * Returns the same wrapped fragment on every call.
 */
package com.welrovex.novelvideos.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return owner
    }
}
