package recycler;

import android.graphics.Rect;
import android.view.View;

/**
 * One laid-out item of a FlowLayoutManager line: its view, decorated height and frame.
 */
public class FlowItem {
    public final View view;
    public final int height;
    public Rect rect;

    public FlowItem(View view, int height, Rect rect) {
        this.view = view;
        this.height = height;
        this.rect = rect;
    }
}
