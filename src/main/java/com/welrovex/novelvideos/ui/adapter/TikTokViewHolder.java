package com.welrovex.novelvideos.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.TikTokView;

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
}
