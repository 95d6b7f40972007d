/*
 * Shows a clear icon in the end slot of the relative compound drawables while the field has focus
 * and holds text, and empties the field when a finger lifts over that icon. The icon's visibility
 * is recomputed from three points: the constructor, focus changes and every text change through
 * its own TextWatcher. Start, top and bottom drawables set by callers are kept each time the end
 * slot is rewritten.
 */
package com.welrovex.novelvideos.app.view.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text that shows a clear icon at its end while it has focus and text; a tap on the icon
 * empties it.
 */
public class ClearAbleEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearIcon;

    public ClearAbleEditText(Context context) {
        this(context, null);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bounds are set once here because setCompoundDrawablesRelative draws a drawable only
        // within its existing bounds, and the touch test reads the icon's width from these bounds.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        // Sets the initial state. A field that starts without focus or text shows no icon.
        updateClearIcon();
    }

    /**
     * The callback runs on every change of the text.
     */
    public void setTextListener(callback.ChangeCallback callback) {
        // Adds a second watcher alongside this view's own, so the icon update and the callback
        // both run on each change.
        addTextChangedListener(new com.welrovex.novelvideos.ui.fragment.home.TextChangeListener(callback, 2));
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        // Slot 2 is the end slot in relative order (start, top, end, bottom). Slots 0, 1 and 3 are
        // passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts, and only while the icon is shown (the end slot is non-null), so a
        // hidden icon's area behaves like normal text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The icon sits at the start in RTL and at the end otherwise. For example, with width
            // 400, end padding 20 and a 48-wide icon in LTR, a lift at x > 332 clears the text.
            // setText(null) then triggers afterTextChanged, which hides the icon.
            boolean onIcon = rtl ? x < getPaddingStart() + clearIcon.getBounds().width()
                    : x > getWidth() - getPaddingEnd() - clearIcon.getBounds().width();
            if (onIcon) {
                setText(null);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearIcon != null) {
            updateClearIcon();
        }
    }
}
