/*
 * Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder of the ShapeView library (not served by
 * the registry here). Holds the background shape of one view: a solid colour or a left-to-right
 * gradient, with rounded corners; intoBackground() puts it on the view.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int[] gradientColors;
    private float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setGradientColors(int[] colors) {
        gradientColors = colors;
        return this;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public float getRadius() {
        return radius;
    }

    private GradientDrawable buildDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        if (gradientColors != null && gradientColors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildDrawable());
    }
}
