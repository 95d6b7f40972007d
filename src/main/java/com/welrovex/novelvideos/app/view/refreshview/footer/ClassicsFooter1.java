/*
 * Builds a pull-up footer from an inflated layout that holds an image and a title, configured from
 * ClassicsFooter styled attributes. It switches the image between a still frame and a frame
 * animation as the refresh layout reports state changes. The constructor fixes the title texts,
 * and setNoMoreData swaps the title between the nothing and pulling texts. onStateChanged changes
 * the image only while noMoreData is false, and onFinish stops whichever animation onStateChanged
 * last started. Finish duration, spinner style, primary color and the title view are fields
 * inherited from ClassicsAbstract2.
 */
package com.welrovex.novelvideos.app.view.refreshview.footer;

import api.RefreshFooter;
import api.RefreshLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import util.DensityUtil;

import style.SpinnerStyle;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.refreshview.constant.RefreshState;

import kernel.RefreshKernel;

public class ClassicsFooter1 extends ClassicsAbstract2<ClassicsFooter1> implements RefreshFooter {

    /**
     * Title shown while more data can load; it is the empty string when srlTextPulling is absent,
     * and it comes back whenever noMoreData returns to false.
     */
    public final String pullingText;
    public final String loadingText;
    /**
     * Title shown after setNoMoreData(true); falls back to the fragment_bg_srl_footer_nothing
     * string resource when the attribute is absent.
     */
    public final String nothingText;
    // 加载更多
    public final ImageView imageView;
    //是否加载全部
    public boolean noMoreData = false;
    // 加载动画
    public AnimationDrawable loadingAnimation;

    public ClassicsFooter1(Context context) {
        this(context, null);
    }

    public ClassicsFooter1(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.srl_classics_footer1, this);

        imageView = findViewById(R.id.iv_refresh_header);
        titleText = findViewById(R.id.srl_classics_title);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        super.finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, finishDuration);
        // The attribute is an index into SpinnerStyle.values and defaults to the current style's
        // ordinal; a value outside that array's range throws ArrayIndexOutOfBoundsException.
        super.spinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, super.spinnerStyle.ordinal)];
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // Applied as raw pixels because getDimensionPixelSize has already converted the
            // dimension to px.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, DensityUtil.dp2px(16.0F)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            int color = ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0);
            // Marks the color as explicitly set in the inherited fields, and asks the kernel, if
            // one is attached at this point, to paint this footer's background with it.
            super.primaryColorSet = true;
            super.primaryColor = color;
            RefreshKernel kernel = refreshKernel;
            if (kernel != null) {
                kernel.requestDrawBackgroundFor(this, color);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            int color = ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0);
            super.accentColorSet = true;
            titleText.setTextColor(color);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullingText = "";
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = "";
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            nothingText = context.getString(R.string.fragment_bg_srl_footer_nothing);
        }
        ta.recycle();
        // In the layout editor preview the title shows the loading text; at runtime it starts with
        // the pulling text.
        titleText.setText(isInEditMode() ? loadingText : pullingText);
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same value leave the title alone;
        // the result is true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                titleText.setText(nothingText);
            } else {
                titleText.setText(pullingText);
            }
        }
        return true;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Once no more data is flagged, state changes leave the image as it is.
        if(!noMoreData) {
            // RefreshState ordinals
            switch (newState.ordinal()) {
                // Ordinals 0 and 2 show the still frame load_10, and ordinals 10 and 12 switch to
                // the load_list animation and start it; any other ordinal changes nothing.
                case 0:
                case 2:
                    imageView.setImageResource(R.mipmap.load_10);
                    break;
                case 10:
                case 12:
                    imageView.setImageResource(R.drawable.load_list);
                    // The cast requires load_list to load as an AnimationDrawable, otherwise it
                    // throws ClassCastException; the reference is kept so onFinish can stop it.
                    loadingAnimation = (AnimationDrawable) imageView.getDrawable();
                    loadingAnimation.start();
                    break;
            }
        }
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // loadingAnimation stays null until a loading ordinal has been seen, so finishing before
        // that does nothing; 0 is returned in every case.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        return 0;
    }

    /**
     * Colors passed here are ignored; the primary color comes only from the srlPrimaryColor
     * attribute read in the constructor.
     */
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}
