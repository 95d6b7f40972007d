/*
 * Paints a dimming layer over its whole area with an oval hole cut out over an anchor view. The
 * layer is cached in an offscreen bitmap. onLayout marks the cache stale, and dispatchDraw
 * rebuilds it only when it is stale, missing or recycled and the view has a non-zero measured
 * size. Otherwise dispatchDraw just blits the cached bitmap. The anchor must be set through
 * setAnchorView before the first rebuild, because the rebuild reads its window position and size.
 */
package com.welrovex.novelvideos.app.view.anchor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.view.AdViewUtils;

import com.welrovex.novelvideos.R;

@SuppressLint("ViewConstructor")
public class OverlayView extends View {
    /**
     * This holds a resource id, not the alpha itself. The value is resolved with getInteger on
     * each rebuild.
     */
    public static final int overlayAlpha = R.integer.simpletooltip_overlay_alpha;
    public Bitmap overlayBitmap;
    public View anchorView;
    public boolean needsRedraw;

    public OverlayView(android.content.Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRedraw = true;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // If the size is still zero, needsRedraw stays true, so the rebuild is retried on the next
        // draw.
        if (needsRedraw || overlayBitmap == null || overlayBitmap.isRecycled()) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width > 0 && height > 0) {
                // The old bitmap is recycled before being replaced, so only one overlay bitmap is
                // held at a time.
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    overlayBitmap.recycle();
                }
                overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(overlayBitmap);
                RectF overlayRectF = new RectF(0, 0, width, height);
                Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setColor(Color.TRANSPARENT);
                overlayPaint.setAntiAlias(true);
                // TRANSPARENT is all-zero ARGB, so raising only the alpha gives black at the
                // resource's opacity, which is the dim layer.
                overlayPaint.setAlpha(getResources().getInteger(overlayAlpha));
                canvas2.drawRect(overlayRectF, overlayPaint);
                overlayPaint.setColor(Color.TRANSPARENT);
                // Cut an oval hole over the anchor view out of the dimmed overlay
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                RectF anchorWindowRect = AdViewUtils.getWindowRect(anchorView);
                RectF overlayWindowRect = AdViewUtils.getWindowRect(this);
                // Both rects are in window coordinates, so subtracting them gives the anchor's
                // offset inside this view. For example, an anchor at window x 150 over an overlay
                // at x 50 gives 100.
                float anchorRevealX = anchorWindowRect.left - overlayWindowRect.left;
                float anchorRevealY = anchorWindowRect.top - overlayWindowRect.top;
                // The oval is inscribed exactly in the anchor's measured bounds, with no padding.
                RectF anchorRect = new RectF(anchorRevealX - 0, anchorRevealY - 0, anchorRevealX + anchorView.getMeasuredWidth() + 0, anchorRevealY + anchorView.getMeasuredHeight() + 0);
                canvas2.drawOval(anchorRect, overlayPaint);
                needsRedraw = false;
            }
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // This only requests a draw. A cached bitmap is not rebuilt for the new anchor until the
        // next layout sets needsRedraw.
        invalidate();

    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }

}
