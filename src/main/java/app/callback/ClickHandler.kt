/*
 * Routes view clicks to one of several behaviours, chosen by an integer code, and casts the stored
 * target to the type that code needs. Code 1 leaves full screen when needed and shows
 * ChooseEPWithNumDialog from the video adapter. Code 2 edits a TrackSelectionView's override map
 * through reflection, and code 3 forwards a share button's click and then opens a share dialog.
 * The other codes replay an error view, leave full screen from a title view, or call b() on
 * popups. The private reflection helpers at the end find fields and methods by name up the class
 * hierarchy, and the TrackSelectionView extension members built on them serve only code 2.
 */
package app.callback

import android.view.View
import android.widget.CheckedTextView
import com.facebook.share.widget.ShareButtonBase
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.common.collect.ImmutableList
import com.js.player.player.util.PlayerUtils
import com.js.player.ui.component.ErrorView
import com.js.player.ui.component.TitleView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.adapter.Tiktok2Adapter
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import app.fensatix.FensaTixTracker
import android.app.Activity
import com.facebook.share.widget.ShareDialog
import com.google.android.exoplayer2.Tracks
import com.lxj.xpopup.core.BasePopupView
import com.welrovex.novelvideos.app.util.ViewExt
import playback.PlaybackFlags
import java.util.ArrayList
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride as TrackOverride

/**
 * The primary constructor is private, so every instance is made through one of the two secondary
 * constructors below.
 */
class ClickHandler private constructor(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Any code may be passed, but the view must be of the type that code casts to, or onClick
     * throws ClassCastException.
     */
    constructor(view: View, action: Int) : this(view as Any, action)

    /**
     * This constructor always selects code 1 with the adapter as the target.
     */
    constructor(adapter: Tiktok2Adapter, bean: EpisodeInfoBean) : this(adapter, 1)

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as BottomListPopupView).b()
            1 -> {
                val adapter = target as Tiktok2Adapter
                // Clicks on ll_choose that come too fast after the last one are ignored.
                if (!ViewExt.isFastClick(R.id.ll_choose)) {
                    adapter.listener?.let { listener ->
                        if (!AndroidUtils.isPortrait(listener.playerFragment.getContext())) {
                            PlaybackFlags.playEnabled.set(false)
                            PlayerUtils.scanForActivity(listener.playerFragment.getContext())?.let { act ->
                                listener.playerFragment.videoController?.let {
                                    it.getmControlWrapper()?.let { wrapper ->
                                        if (wrapper.isFullScreen()) {
                                            act.setRequestedOrientation(1)
                                            listener.playerFragment.videoController?.getmControlWrapper()!!.stopFullScreen()
                                        }
                                    }
                                }
                            }
                        }
                        // The dialog opens only when episode data exists with a non-empty list,
                        // and only while the fragment is added, because requireActivity throws
                        // when it is not.
                        if (EpisodeManager.getInstance().episodeData != null && !EpisodeManager.getInstance().episodeData.getList().isNullOrEmpty()) {
                            if (EpisodeManager.getInstance().episodeData.getList().size > 0) {
                                EventTracker.trackEvent("a_PlayPage_Seris_Click", "gah324")
                                if (listener.playerFragment.isAdded) {
                                    listener.playerFragment.requireActivity()
                                    // The flag is cleared again here because the portrait path
                                    // skipped the earlier clear.
                                    PlaybackFlags.playEnabled.set(false)
                                    ChooseEPWithNumDialog.show()
                                }
                            }
                        }
                    }
                }

            }
            2 -> {
                val adapter = target as TrackSelectionView
                val trackFormat = adapter.i
                // The disable and default rows are matched by identity against the view fields
                // read by reflection; both clear every override and differ only in the isDisabled
                // value they write.
                if (view == adapter.d) {
                    adapter.n = true
                    trackFormat.clear()
                } else if (view == adapter.f) {
                    adapter.n = false
                    trackFormat.clear()
                } else {
                    adapter.n = false
                    // Any other view must carry the track view's track-info tag and be a CheckedTextView, else the
                    // casts throw.
                    val trackSelection = view?.tag!!
                    val mapeEntry = trackSelection.readField("trackGroup") as Tracks.Group
                    val trackGroupEntry = mapeEntry.mediaTrackGroup
                    // Overrides are keyed by the group's media TrackGroup, so this lookup finds
                    // any override already set for the clicked row's group.
                    val override = trackFormat[trackGroupEntry]

                    val views = trackSelection.readField("trackIndex") as Int

                    if (override == null) {
                        // If multiple overrides are not allowed, other groups' overrides are
                        // dropped: for example, {A:[0]} plus a click on track 1 of group B becomes
                        // {B:[1]}.
                        if (!adapter.k && trackFormat.size > 0) {
                            trackFormat.clear()
                        }
                        trackFormat[trackGroupEntry] = TrackOverride(trackGroupEntry, ImmutableList.of(views))
                    } else {
                        val trackIndices = ArrayList(override.trackIndices)
                        // The row's checked state is read before a() refreshes the rows, so it is
                        // the state shown before this click.
                        val isEnabled = (view as CheckedTextView).isChecked
                        val isMultipleAdjaptiveSupported = adapter.j && mapeEntry.isAdaptiveSupported
                        // Unchecking is allowed when the group supports adaptive multi-track
                        // selection, or when multiple overrides are allowed and there is more than
                        // one track group.
                        val isUsing = isMultipleAdjaptiveSupported || (adapter.k && adapter.h.size > 1)
                        if (isEnabled && isUsing) {
                            // Boxing to Any makes remove drop the matching value rather than the
                            // element at that position: [0, 2] with track 2 clicked becomes [0],
                            // and [0] with track 0 clicked removes the group's entry.
                            trackIndices.remove(views as Any)
                            if (trackIndices.isEmpty()) {
                                trackFormat.remove(trackGroupEntry)
                            } else {
                                trackFormat[trackGroupEntry] = TrackOverride(trackGroupEntry, trackIndices)
                            }
                        } else if (!isEnabled) {
                            // An unchecked track is added to the list when adaptive selection
                            // applies; otherwise it replaces the list. A checked track with
                            // isUsing false changes nothing.
                            if (isMultipleAdjaptiveSupported) {
                                trackIndices.add(views)
                                trackFormat[trackGroupEntry] = TrackOverride(trackGroupEntry, trackIndices)
                            } else {
                                trackFormat[trackGroupEntry] = TrackOverride(trackGroupEntry, ImmutableList.of(views))
                            }
                        }
                    }
                }
                // Every path ends by having the view redraw its rows from the changed map.
                adapter.a()
            }
            3 -> {
                val shareButtonBase = target as ShareButtonBase
                // Nothing runs if isShielded returns true for this handler. An error from the
                // button's external listener is reported against the button and the dialog still
                // opens. Any other error is reported against this handler, including the
                // ClassCastException thrown when the context is not an Activity.
                if (!FensaTixTracker.isShielded(this)) {
                    try {
                        if (!FensaTixTracker.isShielded(shareButtonBase)) {
                            try {
                                shareButtonBase.callMember("callExternalOnClickListener", view)
                            } catch (th: Throwable) {
                                FensaTixTracker.report(shareButtonBase as Any, th)
                            }
                        }
                        ShareDialog(shareButtonBase.context as Activity).show(shareButtonBase.shareContent)
                    } catch (it: Throwable) {
                        FensaTixTracker.report(this, it)
                    }
                }
            }
            4 -> {
                val adapter = target as ErrorView
                // The view is hidden before the replay starts, and false is passed to replay.
                adapter.setVisibility(View.GONE)
                adapter.controlWrapper.replay(false)
            }
            5 -> {
                val titleView = target as TitleView
                PlayerUtils.scanForActivity(titleView.getContext())?.let {
                    // Nothing happens when no activity can be found from the context, or when the
                    // player is not in full screen.
                    if (titleView.controlWrapper.isFullScreen()) {
                        it.setRequestedOrientation(1)
                        titleView.controlWrapper.stopFullScreen()
                    }
                }
            }
            6 -> (target as BasePopupView).b()
            7 -> {
                val popupView = target as BottomPopupView
                // Action 7, like the drawer branch, requires b_3.b to be true.
                if (popupView.b_3 != null && popupView.b_3.b == true) {
                    popupView.b()
                }
            }
            else -> {
                // The else branch takes every other code, including negative codes, so the target
                // must be a DrawerPopupView.
                val popupView = target as DrawerPopupView
                if (popupView.b_3 != null && popupView.b_3.b) {
                    popupView.b()
                }
            }
        }
    }
}

// The track view keeps its click state in private fields of the served ExoPlayer UI (2.19.1):
// action 2 reads and writes them by name.
private fun Any.readField(name: String): Any? {
    // getDeclaredField sees only fields declared on that exact class, so the search climbs
    // superclasses. The first match wins, so a subclass field hides a parent field of the same
    // name, and NoSuchFieldException is thrown after Object.
    var cls: Class<*>? = javaClass
    while (cls != null) {
        try {
            return cls.getDeclaredField(name).apply { isAccessible = true }.get(this)
        } catch (e: NoSuchFieldException) {
            cls = cls.superclass
        }
    }
    throw NoSuchFieldException(name)
}

private fun Any.callMember(name: String, vararg args: Any?): Any? {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        // Methods are matched only by name and argument count, not by parameter types, so the
        // first overload with the same arity found from the subclass upward is invoked; errors
        // thrown inside it arrive wrapped in InvocationTargetException.
        cls.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }?.let {
            it.isAccessible = true
            return it.invoke(this, *args)
        }
        cls = cls.superclass
    }
    throw NoSuchMethodException(name)
}

/**
 * The returned map is the view's own field rather than a copy, so the writes made in code 2 change
 * the view's overrides directly.
 */
private val TrackSelectionView.i get() = readField("overrides") as MutableMap<TrackGroup, TrackOverride>
private val TrackSelectionView.d get() = readField("disableView")
private val TrackSelectionView.f get() = readField("defaultView")
private var TrackSelectionView.n: Boolean
    get() = readField("isDisabled") as Boolean
    set(value) {
        // Unlike the getter, the setter looks the field up only on TrackSelectionView itself and
        // does not search superclasses.
        TrackSelectionView::class.java.getDeclaredField("isDisabled").apply { isAccessible = true }.setBoolean(this, value)
    }
private val TrackSelectionView.j get() = readField("allowAdaptiveSelections") as Boolean
private val TrackSelectionView.k get() = readField("allowMultipleOverrides") as Boolean
private val TrackSelectionView.h get() = readField("trackGroups") as List<*>
private fun TrackSelectionView.a() {
    callMember("updateViewStates")
}
