package com.welrovex.novelvideos.app.view.nodeprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.data.response.TaskBonus;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress bar of the watch-time task: a line with one dot per bonus tier, placed at the tier's
 * minutes along the line (the last tier at the end). Progress is in seconds watched; the line fills
 * up to it and each tier dot it has reached is drawn in the front colour. The reached state of the
 * first four dots is kept in the static fields, which the gift page clears before a redraw.
 */
public class ZLDotProgressBar extends View {

    public static int firstDotState;
    public static int secondDotState;
    public static int thirdDotState;
    public static int fourthDotState;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float lineWidth;
    private final List<TaskBonus> bonus = new ArrayList<>();
    private int progressSeconds;

    public ZLDotProgressBar(Context context) {
        this(context, null);
    }

    public ZLDotProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLDotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZLDotProgressBar);
        backPaint.setColor(a.getColor(R.styleable.ZLDotProgressBar_barBackColor, Color.LTGRAY));
        frontPaint.setColor(a.getColor(R.styleable.ZLDotProgressBar_barFrontColor, Color.RED));
        dotRadius = a.getDimension(R.styleable.ZLDotProgressBar_barDotsRadius, 5 * density);
        lineWidth = a.getDimension(R.styleable.ZLDotProgressBar_barProgressWidth, 3 * density);
        a.recycle();
    }

    /** Sets the tiers, in rising order of minutes. */
    public void setTaskBonus(List<TaskBonus> list) {
        bonus.clear();
        if (list != null) {
            bonus.addAll(list);
        }
        updateDotStates();
        invalidate();
    }

    /** Sets the seconds watched so far. */
    public void setFirstProgress(int seconds) {
        progressSeconds = Math.max(0, seconds);
        updateDotStates();
        invalidate();
    }

    /** Shows a finished task: the given tiers, all reached. */
    public void setEndTaskBonus(List<TaskBonus> list) {
        setTaskBonus(list);
        setFirstProgress(maxSeconds());
    }

    private int maxSeconds() {
        int max = 0;
        for (TaskBonus item : bonus) {
            int minutes = item.getMinutes() == null ? 0 : item.getMinutes();
            max = Math.max(max, minutes * 60);
        }
        return max;
    }

    private boolean reached(int index) {
        Integer minutes = bonus.get(index).getMinutes();
        return progressSeconds >= (minutes == null ? 0 : minutes) * 60;
    }

    private void updateDotStates() {
        int[] states = new int[4];
        for (int i = 0; i < Math.min(4, bonus.size()); i++) {
            states[i] = reached(i) ? 1 : 0;
        }
        firstDotState = states[0];
        secondDotState = states[1];
        thirdDotState = states[2];
        fourthDotState = states[3];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(Math.max(dotRadius * 2, lineWidth)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dotRadius;
        float right = getWidth() - getPaddingRight() - dotRadius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int max = maxSeconds();
        float fraction = max == 0 ? 0f : Math.min(1f, progressSeconds / (float) max);
        backPaint.setStrokeWidth(lineWidth);
        frontPaint.setStrokeWidth(lineWidth);
        canvas.drawLine(left, centerY, right, centerY, backPaint);
        if (fraction > 0f) {
            canvas.drawLine(left, centerY, left + (right - left) * fraction, centerY, frontPaint);
        }
        for (int i = 0; i < bonus.size(); i++) {
            Integer minutes = bonus.get(i).getMinutes();
            float at = max == 0 ? 0f : (minutes == null ? 0 : minutes) * 60f / max;
            canvas.drawCircle(left + (right - left) * at, centerY, dotRadius, reached(i) ? frontPaint : backPaint);
        }
    }
}
