package listeners

import androidx.fragment.app.Fragment

/**
 * Tells the search result adapter which fragment it serves; its taps read the fragment's
 * activity and view model through it.
 */
class SearchAdapterListener(val fragment: Fragment)
