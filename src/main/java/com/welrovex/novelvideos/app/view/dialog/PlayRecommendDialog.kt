/*
 * Shows a full-screen dialog listing recommended videos, loaded through PlayerRecommendViewModel
 * with the vid, drama_num and id taken from the fragment arguments. onCreateView reads those
 * arguments and wires the list to a LoadSir LoadService, then observes the view model so each
 * result switches the list between the loading, empty, error and content states. onStart shows the
 * loading state and fires the request, and onResume refreshes the notification prompt, window size
 * and status bar. Back click and cancel both log an event, pop the navigation stack and dismiss
 * the dialog.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.util.Log
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.ui.adapter.PlayRecommendAdapter
import com.welrovex.novelvideos.viewmodel.PlayerRecommendViewModel
import com.welrovex.novelvideos.app.util.ViewExt
import app.playsession.AndroidUtils
import appcontext.AppContextHolder

class PlayRecommendDialog : BaseDelegateDialogFragment() {

    private val playRecommendAdapter: PlayRecommendAdapter by lazy { PlayRecommendAdapter(arrayListOf()) }

    private val viewModel: PlayerRecommendViewModel by viewModels()
    private var loadService: LoadService<*>? = null

    /**
     * These are null until onCreateView reads the arguments, and each request unwraps them with
     * !!, so a missing vid, drama_num or id argument throws as soon as loading or retry runs.
     */
    private var vid: String? = ""
    private var drama_num: String? = ""
    private var id: String? = ""

    /**
     * The guard skips dismissal when the fragment is no longer added or has no manager, so the
     * extra dismiss calls after navigateUp do nothing once the dialog is detached.
     */
    override fun dismiss() {
        if(isAdded && fragmentManager != null) {
            super.dismiss()
        }
    }

    /**
     * Cancel from back press or an outside touch is handled like the back icon: log the back
     * event, pop the navigation stack, then dismiss.
     */
    override fun onCancel(dialog: DialogInterface){
        super.onCancel(dialog)
        EventTracker.trackEvent("a_UpdatePage_BackClick","bgnzpb")
        Log.e("PlayRecommendDialog", "onCancel")
        findNavControllerByFragment().navigateUp()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }
    private var notifyButton:TextView? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.fragment_player_recommend, container, false)
        // Being cancelable makes system back and outside touches go through onCancel.
        isCancelable = true
        ImmersionBar.setTitleBar(activity, ImmersionBar.getStatusBarHeight(activity), view.findViewById<View>(R.id.toolbar))
        ImmersionBar.setTitleBarMarginTop(activity, ImmersionBar.getStatusBarHeight(activity), view.findViewById<View>(0))
        val rv_list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The LoadSir retry callback shows the loading state again and repeats the same request
        // with the stored arguments.
        loadService = rv_list.registerLoadSir {
            loadService?.showCallback(LoadingCallback::class.java)
            viewModel.getRecentUpdateVideo(vid!!, drama_num!!, id!!)
        }

        viewModel.recommendLiveData.observe(viewLifecycleOwner) { state ->
            Log.e("PlayRecommendFragment", "mViewModel.state")
            // A successful result with null or an empty list shows EmptyCallback, a non-empty list
            // fills the adapter and reveals the content, and any failure shows the error state
            // with an empty message.
            if (state.isSuccess) {
                val data = state.data
                if (data.isNullOrEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    playRecommendAdapter.setList(data)
                    loadService?.showSuccess()
                }
            } else {
                loadService?.showError("")
            }
        }
        notifyButton = view.findViewById(R.id.tv_btn_notify)
        // The arguments are read here, before onStart sends the first request, because
        // onCreateView runs before onStart.
        vid = arguments?.getString("vid")
        drama_num = arguments?.getString("drama_num")
        id = arguments?.getString("id")
        EventTracker.trackEvent("a_UpdatePage_Show","dhhrxr")
        rv_list.isNestedScrollingEnabled = false
        rv_list.setHasFixedSize(true)
        rv_list.adapter = playRecommendAdapter
        rv_list.isNestedScrollingEnabled = true
        // The back icon is optional in the layout, so the safe call skips the click setup when it
        // is absent.
        view.findViewById<View>(com.free.baselib.R.id.img_back)?.let { back ->
            ViewExt.clickWithFilter(back) {
                EventTracker.trackEvent("a_UpdatePage_BackClick","bgnzpb")
                findNavControllerByFragment().navigateUp()
                dismiss()
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // When notifications are already enabled the prompt button is hidden. Otherwise it is
        // shown and opens the notification settings. Because onResume runs again on return from
        // settings, enabling notifications there hides the button.
        if (NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled()) {
            notifyButton?.visibility = View.GONE
        } else {
            notifyButton?.visibility = View.VISIBLE

            notifyButton?.let { button ->
                ViewExt.clickWithFilter(button) {
                    EventTracker.trackEvent("a_UpdatePage_NotiClick","cq7q3b")
                    AndroidUtils.openNotificationSettings(this)
                }
            }
        }
        val dialog = dialog
        val window = dialog?.window
        // Stretches the dialog window to fill the screen in both directions.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val barConfig = ImmersionBar.with(this)
        barConfig.statusBarDarkFont(false)
        barConfig.transparentStatusBar()
        barConfig.statusBarColor(com.free.baselib.R.color.black)
        barConfig.init()

    }

    override fun onStart() {
        super.onStart()
        // The request is sent on every onStart, so the list is reloaded each time the dialog
        // becomes visible again.
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getRecentUpdateVideo(vid!!, drama_num!!, id!!)
    }
}
