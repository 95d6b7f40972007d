// Stand-in for the tooltip library the gift pages name under this short package and that can't be
// had here: a built tooltip, shown next to its anchor and dismissed on demand.
package tooltip;

import android.view.View;
import android.widget.PopupWindow;

public class TooltipHolder {

    public final PopupWindow popupWindow;
    private final View anchor;
    private final int gravity;
    private final int distance;

    public TooltipHolder(PopupWindow popupWindow, View anchor, int gravity, int distance) {
        this.popupWindow = popupWindow;
        this.anchor = anchor;
        this.gravity = gravity;
        this.distance = distance;
    }

    public View getAnchorView() {
        return anchor;
    }

    public void show() {
        if (anchor == null || popupWindow.isShowing()) {
            return;
        }
        if (gravity < 0) {
            View content = popupWindow.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight() + distance));
        } else {
            popupWindow.showAsDropDown(anchor, 0, distance);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
