// Stand-in for the tooltip library the gift pages name under this short package and that can't be
// had here: a builder of a small text bubble shown next to a view. The fields and the fluent
// setters are the two forms the pages use for the same settings.
package tooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TooltipBuilder {

    private final Context context;

    public View anchorView;
    public CharSequence text;
    /** Where the bubble goes relative to the anchor; negative means above, otherwise below. */
    public int gravity;
    /** Corner radius of the bubble, in pixels. */
    public float offset;
    /** Gap between the anchor and the bubble, in pixels. */
    public int margin;
    public boolean dismissOnTouch;
    public boolean showArrow;
    public int backgroundColor;
    public int textColor;
    private int layoutId;
    private int textViewId;

    public TooltipBuilder(Context context) {
        this.context = context;
    }

    public void setCustomLayout(int layoutId, int textViewId) {
        this.layoutId = layoutId;
        this.textViewId = textViewId;
    }

    public TooltipBuilder setAnchorView(View view) { anchorView = view; return this; }

    public TooltipBuilder setText(CharSequence value) { text = value; return this; }

    public TooltipBuilder setAlignment(int value) { gravity = value; return this; }

    public TooltipBuilder setCornerRadius(float value) { offset = value; return this; }

    public TooltipBuilder setDistance(int value) { margin = value; return this; }

    public TooltipBuilder setShowArrow(boolean value) { showArrow = value; return this; }

    public TooltipBuilder setDismissOnTouchOutside(boolean value) { dismissOnTouch = value; return this; }

    public TooltipBuilder setCustomView(int layoutId, int textViewId) { setCustomLayout(layoutId, textViewId); return this; }

    public TooltipBuilder setBgColor(int value) { backgroundColor = value; return this; }

    public TooltipBuilder setTextColor(int value) { textColor = value; return this; }

    public TooltipHolder build() {
        View content;
        TextView textView;
        if (layoutId != 0) {
            content = LayoutInflater.from(context).inflate(layoutId, null, false);
            textView = content.findViewById(textViewId);
        } else {
            textView = new TextView(context);
            content = textView;
        }
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(textColor);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(offset);
        content.setBackground(background);
        PopupWindow window = new PopupWindow(content,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(dismissOnTouch);
        window.setFocusable(dismissOnTouch);
        return new TooltipHolder(window, anchorView, gravity, margin);
    }
}
