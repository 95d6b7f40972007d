/*
 * ImageView that derives one side from the other. onMeasure takes the measured height or width and
 * scales it by widthToHeightRatio or heightToWidthRatio, which come from XML attributes, or by the
 * drawable's intrinsic width-to-height ratio when a fix flag is set. drawableRatio is recomputed
 * in the constructor and whenever a drawable or resource is set, and those setters request a new
 * layout when a fix flag is on, so the new ratio takes effect.
 */
package com.welrovex.novelvideos.app.view.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrovex.novelvideos.R;

public class RatioImageView extends ImageView {


    /**
     * 实际大小的图片长宽比
     */
    public float drawableRatio = -1;

    /**
     * 宽度是否按图片实际比例计算
     */
    public final boolean widthFixDrawableSize;

    /**
     * 宽度是高度的多少倍
     */
    public float widthToHeightRatio = -1;

    /**
     * 高度是否按图片实际比例计算
     */
    public final boolean heightFixDrawableSize;

    /**
     * 高度是宽度的多少倍
     */
    public float heightToWidthRatio = -1;

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        widthFixDrawableSize = typedArray.getBoolean(R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, false);
        heightFixDrawableSize = typedArray.getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, false);
        heightToWidthRatio = typedArray.getFloat(R.styleable.RatioImageView_height_to_width_ratio, -1f);
        widthToHeightRatio = typedArray.getFloat(R.styleable.RatioImageView_width_to_height_ratio, -1f);
        typedArray.recycle();
        // The field initializers run only after super(...) returns, so any ratio an override
        // computed during the superclass constructor is reset to -1; this recomputes it from a
        // drawable that is already set, such as one from XML.
        if (this.getDrawable() != null) {
            this.drawableRatio = 1.0f * this.getDrawable().getIntrinsicWidth() / this.getDrawable().getIntrinsicHeight();
        }
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context) {
        this(context, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width flag takes priority over the height flag. The ratio written here stays in the
        // field, so combining the width flag with an XML height_to_width_ratio makes the next
        // check throw once a drawable is present.
        if (drawableRatio > 0) {
            if (widthFixDrawableSize) {
                widthToHeightRatio = drawableRatio;
            } else if (heightFixDrawableSize) {
                heightToWidthRatio = 1 / drawableRatio;
            }
        }
        if (heightToWidthRatio > 0 && widthToHeightRatio > 0) {
            throw new RuntimeException("高度和宽度不能同时设置百分比！！");
        } else if (widthToHeightRatio > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height * widthToHeightRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (heightToWidthRatio > 0) {
            // The size is taken whatever the mode is, so an UNSPECIFIED spec of size 0 yields 0
            // for both sides.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightToWidthRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (this.getDrawable() != null) {
            this.drawableRatio = 1.0f * this.getDrawable().getIntrinsicWidth() / this.getDrawable().getIntrinsicHeight();
            if (drawableRatio > 0 && (widthFixDrawableSize || heightFixDrawableSize)) {
                requestLayout();
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (this.getDrawable() != null) {
            this.drawableRatio = 1.0f * this.getDrawable().getIntrinsicWidth() / this.getDrawable().getIntrinsicHeight();
            if (drawableRatio > 0 && (widthFixDrawableSize || heightFixDrawableSize)) {
                requestLayout();
            }
        }
    }
}
