/*
 * Handles the search action from the search box's keyboard. If the box is empty, its hint is used
 * instead, and if both are empty a toast asks for input. Otherwise every result item and the view
 * model switch to show style 1, the list scrolls to the top and the keyboard is hidden.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import appcontext.AppContextHolder
import converter.ChineseConverter

class SearchEditorActionListener(private val searchFragment: SearchFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var input = false
        // UNSPECIFIED is accepted as well, since Enter on keyboards without a search action
        // reports it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            val title = searchFragment.mBinding.toolbarBinding.editText.text.toString().trim()
            val hint = searchFragment.mBinding.toolbarBinding.editText.hint?.toString()?.trim()
            //如果用户输入的为空 同时也没有填充队则提示
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(hint)) {
                ToastBox.showToast(
                    if (NetworkConfig.language == "zh-TW") {
                        ChineseConverter.convertText(AppContextHolder.appContext.getString(R.string.fragment_search_edt_hint))
                    } else {
                        AppContextHolder.appContext.getString(R.string.fragment_search_edt_hint)
                    }
                )
            } else {
                // An empty box with a hint takes the hint as the query and puts the cursor at its
                // end.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(hint)) {
                    searchFragment.mBinding.toolbarBinding.editText!!.setText(hint)
                    searchFragment.mBinding.toolbarBinding.editText!!.setSelection(
                        hint?.length ?: 0
                    )
                }
                searchFragment.mBinding.resultRv.scrollToPosition(0)
                // The items are changed in place, so notifyDataSetChanged is needed to redraw them
                // in the new style.
                searchFragment.searchItemAdapterLazy.data.forEach { episodeInfo ->
                    episodeInfo.showStyle = 1
                }
                searchFragment.viewModel.showStyle = 1
                searchFragment.searchItemAdapterLazy.notifyDataSetChanged()
                val inputMethodManager =
                    ContextCompat.getSystemService(searchFragment.requireContext(), InputMethodManager::class.java)
                if (inputMethodManager != null) {
                    if (searchFragment.mBinding.toolbarBinding.editText != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            searchFragment.mBinding.toolbarBinding.editText.windowToken,
                            0
                        )
                    }
                }
                // Returning true consumes the action; the result stays false when nothing was
                // typed or hinted, or for other actions.
                input = true
            }
        }
        return input
    }
}
