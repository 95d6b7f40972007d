/*
 * Stand-in for net.lucode.hackware.magicindicator.MagicIndicator of the MagicIndicator library
 * (not served by the registry here): the tab-strip container view that the episode dialog's
 * layout and binding hold. Only the view itself so far; its pager navigator is not part of it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
