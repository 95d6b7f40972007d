/*
 * Pager adapter that shows one episode per page. Each page is inflated from item_tik_tok or taken
 * from the recycledViews pool, and its TikTokViewHolder is kept as the view tag. instantiateItem
 * binds the cover, praise count and like icon and wires the like, share and play-next listeners.
 * destroyItem detaches the page and returns it to the pool. recycledViews must be set before the
 * pager asks for pages.
 */
package com.welrovex.novelvideos.ui.adapter;

import com.welrovex.novelvideos.app.util.ViewExt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.callback.ClickHandler;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.TikTokView;
import com.welrovex.novelvideos.data.response.EpisodeInfoBean;
import com.welrovex.novelvideos.ui.fragment.play.PlayerFacebookLoginCallback;

import java.util.ArrayList;
import java.util.List;

public class Tiktok2Adapter extends PagerAdapter {
    /**
     * Pool of detached pages: destroyItem appends and instantiateItem takes index 0, so the oldest
     * page is reused first.
     */
    public ArrayList recycledViews;
    /**
     * One EpisodeInfoBean per page, indexed directly by position; a null list gives zero pages.
     */
    public List episodes;
    public PlayerFacebookLoginCallback listener;

    // Method to destroy an item in the ViewPager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View converView = (View) object;
        container.removeView(converView);
        // Kept rather than dropped so a later instantiateItem can rebind this page instead of
        // inflating a new one.
        recycledViews.add(converView);
    }

    // Method to get the count of items (pages) in the adapter
    @Override
    public int getCount() {
        return episodes == null ? 0 : episodes.size();
    }

    // Method to check if a view is associated with an object (item)
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Method to instantiate (create and add) an item to the ViewPager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View recycledView = null;
        // A reused page still shows the previous episode; the binding below resets its cover,
        // praise, like icon, toggles and listeners.
        if (recycledViews.size() > 0) {
            recycledView = (View) recycledViews.get(0);
            recycledViews.remove(0);
        }
        EpisodeInfoBean tikTokBean = (EpisodeInfoBean) episodes.get(position);
        View itemView;
        TikTokViewHolder holder;
        if (recycledView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new TikTokViewHolder();
            TikTokView videoView = (TikTokView) itemView.findViewById(R.id.tiktok_View);
            holder.videoView = videoView;
            // Several holder fields point at views owned by the TikTokView rather than looked up
            // in the page layout.
            holder.controlLayout = videoView.allLayout;
            holder.allLayout = (ConstraintLayout) itemView.findViewById(R.id.all);
            holder.playNextIcon = (ImageView) itemView.findViewById(R.id.img_play_next);
            holder.nextContainer = (ConstraintLayout) itemView.findViewById(R.id.clt_next);
            holder.playNextLayout = (LinearLayout) itemView.findViewById(R.id.ll_next);
            holder.autoNextEpLayout = (LinearLayout) itemView.findViewById(R.id.ll_auto_next_ep);
            holder.nextEpIcon = (ImageView) itemView.findViewById(R.id.img_next_ep_icon);
            TextView tagView = (TextView) itemView.findViewById(R.id.tag1);
            holder.loadingLayout = (ConstraintLayout) itemView.findViewById(R.id.ll_loading);
            holder.errorLayout = (ConstraintLayout) itemView.findViewById(R.id.ll_error);
            holder.replyText = (LangTextView) itemView.findViewById(R.id.tv_huifu);
            holder.errorLayout.setBackgroundColor(App.appContext.getResources().getColor(R.color.black));
            holder.giftLayout = (LinearLayout) itemView.findViewById(R.id.ll_gift);
            holder.sceneImage = (ImageView) itemView.findViewById(R.id.img_sy);
            holder.praiseCountText = videoView.countView;
            holder.likeLayout = videoView.collectLayout;
            holder.shareLayout = videoView.chooseLayout;
            holder.coverImage = videoView.thumbView;
            holder.likeIcon = videoView.likeView;
            holder.container = (FrameLayout) itemView.findViewById(R.id.container);
            holder.payLayout = (ConstraintLayout) itemView.findViewById(R.id.clt_pay);
            // The holder is stored as the tag so a recycled page recovers it in the else branch.
            itemView.setTag(holder);
        } else {
            itemView = recycledView;
            holder = (TikTokViewHolder) recycledView.getTag();
        }

        // The cover thumbnail is only shown for portrait ("P") or unspecified screen mode
        if (tikTokBean.getScreen_mode() == null || tikTokBean.getScreen_mode().equals("P")) {
            holder.coverImage.setVisibility(View.VISIBLE);
            // Loads through the application context, and skipMemoryCache keeps thumbnails out of
            // Glide's memory cache; black shows until the image arrives.
            RequestBuilder<Drawable> coverRequest = Glide.with(App.appContext)
                    .load(tikTokBean.getThumb())
                    .placeholder(R.color.black)
                    .skipMemoryCache(true);
            coverRequest.into(holder.coverImage);
        } else {
            // Hidden so a landscape episode does not show a cover left from a recycled page.
            holder.coverImage.setVisibility(View.GONE);
        }

        holder.position = position;
        long praiseCnt = tikTokBean.getPraiseCnt() == null ? 0 : tikTokBean.getPraiseCnt();
        String praiseText = String.valueOf(praiseCnt);
        // 10,000 to 99,999 is scaled to thousands, e.g. 12,345 becomes formatCount(12.345) plus k;
        // 100,000 to 99,989,999 is scaled to ten-thousands, e.g. 250,000 becomes formatCount(25.0)
        // plus w; every other count shows as plain digits, and a null count shows 0.
        if (praiseCnt >= 10000 && praiseCnt < 100000) {
            praiseText = ViewExt.formatCount((float) praiseCnt * 1.0F / 1000.0F) + "k";
        } else if (praiseCnt >= 100000 && praiseCnt < 99990000) {
            praiseText = ViewExt.formatCount((float) praiseCnt * 1.0F / 10000.0F) + "w";
        }

        holder.praiseCountText.setText(praiseText);
        // getPraiseStatus must be non-null here; any value other than "0" shows the selected
        // heart.
        if (tikTokBean.getPraiseStatus().equals("0")) {
            holder.likeIcon.setImageResource(R.mipmap.find_love_unselect);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.find_love_selected);
        }

        // New listeners on each bind replace the previous ones, so a recycled page acts on its
        // current episode.
        CollectClickListener collectClickListener = new CollectClickListener(this, tikTokBean, holder);
        holder.likeLayout.setOnClickListener(collectClickListener);
        ClickHandler clickHandler = new ClickHandler(this, tikTokBean);
        holder.shareLayout.setOnClickListener(clickHandler);
        // Both toggles reset to checked with the tag PlayNextClickListener reads; mode 0 drives
        // playNextIcon, mode 1 nextEpIcon.
        holder.playNextIcon.setImageResource(R.mipmap.play_next_checked);
        holder.playNextIcon.setTag("play_next_checked");
        PlayNextClickListener playNextClickListener = new PlayNextClickListener(holder, 0);
        holder.playNextLayout.setOnClickListener(playNextClickListener);
        holder.nextEpIcon.setImageResource(R.mipmap.play_next_checked);
        holder.nextEpIcon.setTag("play_next_checked");
        PlayNextClickListener nextEpClickListener = new PlayNextClickListener(holder, 1);
        holder.autoNextEpLayout.setOnClickListener(nextEpClickListener);
        container.addView(itemView);
        // Return the created view
        return itemView;
    }

}
