// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator, not served
// by Maven Central): a tab title drawn in selectedColor when its tab is selected, else normalColor.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimplePagerTitleView extends TextView {
    private int selectedColor;
    private int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /** Colours the title for its tab being selected or not. */
    public void select(boolean selected) {
        setTextColor(selected ? selectedColor : normalColor);
    }
}
