package com.welrovex.novelvideos.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.TikTokView;
import com.welrovex.novelvideos.data.response.EpisodeInfoBean;
import com.welrovex.novelvideos.data.response.PraiseDataBean;

/**
 * Child view references for one pager page, stored as that page view's tag. position is the page
 * index from the most recent bind.
 */
public final class TikTokViewHolder {
    public int position;
    public ConstraintLayout allLayout, errorLayout, loadingLayout, nextContainer, controlLayout;
    public ImageView playNextIcon, nextEpIcon, sceneImage, likeIcon, coverImage;
    public FrameLayout container;
    public LinearLayout likeLayout, shareLayout, playNextLayout, autoNextEpLayout, giftLayout;
    public LangTextView praiseCountText, replyText;
    public TikTokView videoView;
    /** Pay panel views of the page; null where the page layout has no pay panel. */
    public ConstraintLayout coverLayout, payLayout;
    public LangTextView unlockButton;

    /**
     * Shows the praise count and state the server returned and keeps them on the episode, so a
     * later bind of this page shows the same.
     */
    public void updatePraise(EpisodeInfoBean episode, PraiseDataBean praise) {
        if (praise == null) return;
        if (episode != null) {
            episode.setPraiseCnt(praise.getPraiseCnt());
            episode.setPraiseStatus(praise.getPraiseStatus());
        }
        praiseCountText.setText(String.valueOf(praise.getPraiseCnt() == null ? 0 : praise.getPraiseCnt()));
        if ("0".equals(praise.getPraiseStatus())) {
            likeIcon.setImageResource(R.mipmap.find_love_unselect);
        } else {
            likeIcon.setImageResource(R.mipmap.find_love_selected);
        }
    }
}
