/*
 * Each time the outline is rebuilt, the provider set in the constructor reads roundCorner, and
 * clipping to that outline cuts the image's corners; setRoundCorner only stores the radius and
 * asks for a new outline, so it can be called at any time after construction.
 */
package com.welrovex.novelvideos.app.view.img;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a rounded rectangle; setRoundCorner sets the corner radius in pixels.
 */
public class CornerImageView extends AppCompatImageView {

    /**
     * Starts at 0, so the view clips to a plain rectangle until setRoundCorner is called.
     */
    private int roundCorner;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
        setClipToOutline(true);
    }

    public void setRoundCorner(int radius) {
        roundCorner = radius;
        // Makes getOutline run again so the new radius takes effect; storing the field alone does
        // not rebuild the outline.
        invalidateOutline();
    }
}
