/*
 * Shows a dialog in which the user types a redeem code and hands it to a caller-supplied callback.
 * The keyboard opens automatically shortly after the view is built. The send button only forwards
 * non-empty text and does not close the dialog itself. The dialog closes through the close icon,
 * which also hides the keyboard.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.util.ViewExt
import appcontext.AppContextHolder

class RedeemDialog : BaseDialogFragment() {
    var editText: EditText? = null
    /**
     * The send button calls this with the root view and the entered text. If no callback is set,
     * the text is dropped silently.
     */
    public var callback: ItemClickListener? = null

    /**
     * The keyboard is hidden only while the fragment is added, because requireActivity would throw
     * otherwise, but dismiss is called in either case.
     */
    fun hideKeyboardAndDismiss() {
        if(isAdded && fragmentManager != null) {
            // 隐藏键盘
            val imm = this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
        // 销毁对话框
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_redeem, container, false)
        // Back press and outside touches do not close this dialog, so the close icon is the
        // dialog's own way out.
        isCancelable = false
        //输入框
        editText = view.findViewById(R.id.edit)
        // The delay lets the EditText attach to the window before focus and the soft keyboard are
        // requested.
        editText!!.let { et ->
            et.postDelayed({ showKeyboard(et) }, 200)
        }

        ViewExt.clickWithFilter(view.findViewById<View>(R.id.duihuan_tv)) { v: View? ->
            EventTracker.trackEvent("a_RedeemAlert_Send_Click","vylmv9")
            val edit = editText!!.text.toString()
            // TextUtils.isEmpty only rejects empty text, so a code of only spaces still reaches
            // the callback.
            if (TextUtils.isEmpty(edit)) {
                ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_my_dialog_edt_hint))
            } else {
                callback?.onItemClick(view, edit)
            }
        }
        // 点击关闭按钮时，销毁对话框并隐藏键盘
        view.findViewById<View>(R.id.close_iv).setOnClickListener {
            hideKeyboardAndDismiss()
        }
        return view
    }

    private fun showKeyboard(view: EditText) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        // The width is the screen width minus 50dp. For example, if 50dp converts to 150px on a
        // 1080px-wide screen, the window is 930px wide, while its height wraps its content.
        val width = ViewExt.screenWidth(AppContextHolder.getContext()) - ViewExt.dp2px(AppContextHolder.getContext(), 50.0)
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
