/*
 * Checks the search page by typing into its toolbar box and firing the IME search action as a
 * keyboard would. It then reads the results list and the view model's searchState. search()
 * records the state before the action and waits for a different, non-null value, so each call
 * waits for its own answer and not an earlier one. A matching query runs first and an unmatched
 * one second, on the same page.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.inputmethod.EditorInfo
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search (VideoCenter/getSearchVideoList) from the search box's IME action. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    @Before
    fun user() {
        AppTestEnv.newUser()
    }

    private fun search(fragment: SearchFragment, text: String) {
        val before = fragment.viewModel.searchState.value
        val box = fragment.mBinding.toolbarBinding.searchEt
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("search answer for '$text'") {
            // Identity (!==) is compared, not equality, so an answer equal in content to the
            // previous one still counts as new.
            fragment.viewModel.searchState.value.let { it != null && it !== before }
        }
    }

    @After
    fun close() {
        AppTestEnv.closeApp()
    }

    @Test
    fun aSearchListsMatchesAndAnUnknownNameShowsTheEmptyState() {
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        nav(activity).navigate(R.id.action_to_searchFragment)
        val fragment = waitForFragment<SearchFragment>(activity)
        // the first banner's name is the hint (VideoCenter/getRotation)
        waitUntil("banner hint") { fragment.mBinding.toolbarBinding.searchEt.hint?.toString() == "Contract Bride" }

        search(fragment, "heir")
        val results = fragment.mBinding.resultRv
        waitUntil("results listed") { AppTestEnv.shownTexts(results).contains("The Heir Returns") }
        val shown = AppTestEnv.shownTexts(results)
        assertTrue(shown.contains("Heir of the Storm"))
        // Contract Bride is the hint but not a match for "heir", so its absence shows the list
        // holds search results and not the banner.
        assertFalse(shown.contains("Contract Bride"))

        search(fragment, "no such drama")
        assertTrue(fragment.viewModel.searchState.value!!.isFirstEmpty)
        assertTrue(AppTestEnv.shownTexts(results).none { it.contains("Heir") })
        // The empty answer hides the refresh layout as well as clearing the old rows.
        assertFalse(fragment.mBinding.srl.isShown)
    }
}
