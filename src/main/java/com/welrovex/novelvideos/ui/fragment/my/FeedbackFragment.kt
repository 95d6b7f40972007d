/*
 * Feedback form where the user picks any of seven fixed tags, shown in a wrapping flexbox, enters
 * an email and an optional description, and submits through FeedbackViewModel.report. On submit,
 * emoji are removed from the description and it may not exceed 200 characters. The email must be
 * present and valid, and the ids of the selected tags are joined with commas. The screen closes by
 * navigating up once reportState reports success.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import com.free.baselib.util.toast.ToastBox
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.util.common.EmailValidator
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.FeedbackBean
import com.welrovex.novelvideos.databinding.FragmentFeedbackBinding
import com.welrovex.novelvideos.ui.adapter.FeedBackAdapter
import com.welrovex.novelvideos.viewmodel.FeedbackViewModel
import appcontext.AppContextHolder
import java.util.regex.Pattern
import com.welrovex.novelvideos.app.util.ViewExt

/**
 * The type Feedback fragment.
 * 功能描述 ：反馈
 */
class FeedbackFragment : BaseFragment<FeedbackViewModel, FragmentFeedbackBinding>() {
    private lateinit var adapter: FeedBackAdapter
    /**
     * Tag ids 1 to 7 are the values sent in ids. The adapter is built over this same list, so the
     * isSelect flags read at submit are the ones on these beans.
     */
    private val feedbackTags = ArrayList<FeedbackBean>()

    override fun onResumeVisible() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            transparentStatusBar()
            statusBarColor(com.free.baselib.R.color.black)
            init()
        }
    }

    override fun initViews() {
        mBinding.toolbar.titleView.text = resources.getString(R.string.fragment_my_item_tx_feedback)
        // The user id is shown only when one is known; otherwise the layout's default text stays.
        if (UserInfoManager.userInfo?.userId != null) {
            mBinding.textView.text = UserInfoManager.userInfo?.userId
        }
        //设置反馈标签
        feedbackTags.add(
            FeedbackBean(1, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag01), false)
        )
        feedbackTags.add(
            FeedbackBean(2, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag02), false)
        )
        feedbackTags.add(
            FeedbackBean(3, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag03), false)
        )
        feedbackTags.add(
            FeedbackBean(4, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag04), false)
        )
        feedbackTags.add(
            FeedbackBean(5, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag05), false)
        )
        feedbackTags.add(
            FeedbackBean(6, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag06), false)
        )
        feedbackTags.add(
            FeedbackBean(7, AppContextHolder.appContext.getString(R.string.fragment_feedback_tag07), false)
        )
        val manager = FlexboxLayoutManager(AppContextHolder.appContext)
        //根据item的宽度按顺序从上往下排列
        manager.flexDirection = FlexDirection.ROW
        //最后一根轴之间是否允许换行
        manager.flexWrap = FlexWrap.WRAP
        // Items pack toward the start of each row, leaving any spare space at the row's end.
        manager.justifyContent = JustifyContent.FLEX_START
        mBinding.recyclerView.layoutManager = manager
        adapter = FeedBackAdapter(R.layout.item_feedback, feedbackTags)
        mBinding.recyclerView.adapter = adapter
        ViewExt.clickWithFilter(mBinding.shapeTextView) {
            // secondEditText holds the description and firstEditText holds the email.
            var contactInfo = mBinding.secondEditText.text.toString()
            //字符过滤，并不能完全过滤，因为有的emoji是不止一个字符编码组成的
            if (null != contactInfo) {
                // The pattern covers the ranges U+1F000–U+1F3FF, U+1F400–U+1F7FF and
                // U+2600–U+27FF; for example "ok😀" becomes "ok".
                val emoji =
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"
                val pattern = Pattern.compile(
                    emoji, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
                )
                val emoticonMatcher = pattern.matcher(contactInfo)
                if (emoticonMatcher.find()) {
                    contactInfo = emoticonMatcher.replaceAll("")
                }
            }
            // The length is checked after stripping, so removed emoji do not count toward it; it
            // is measured in UTF-16 units.
            if (contactInfo.length > 200) {
                ToastBox.showToast(AppContextHolder.appContext.getString(R.string.fragment_feedback_edt_submit_hint))
                return@clickWithFilter
            }
            val email = mBinding.firstEditText.text.toString()
            // An empty email and a malformed one get different toasts, and either one stops the
            // submit.
            if (TextUtils.isEmpty(email)) {
                ToastBox.showToast(AppContextHolder.appContext.getString(R.string.fragment_feedback_email_for_follow_up))
                return@clickWithFilter
            } else if (!EmailValidator.isValid(email)) {
                ToastBox.showToast(AppContextHolder.appContext.getString(R.string.fragment_feedback_to_input_correct_email_tip))
                return@clickWithFilter
            }
            // For example, selecting tags 2 and 5 gives "2,5", and with none selected an empty
            // string is sent.
            var tagsId = ""
            feedbackTags.forEach { bean ->
                if (bean.isSelect) {
                    if (!TextUtils.isEmpty(tagsId)) {
                        tagsId += ","
                    }
                    tagsId += bean.id
                }
            }
            // The description may be empty; only the email is required.
            viewModel.report(ids = tagsId, desc = contactInfo, email = email)
        }
    }

    override fun initListeners() {
        viewModel.reportState.observe(viewLifecycleOwner) {
            // On failure the form stays filled, so the user can submit again.
            if (it.isSuccess) {
                findNavController().navigateUp()
            }
        }
    }
}
