/*
 * Turns a view's on-screen position and size into a JSON object and walks the direct children of a
 * ViewGroup, passing each to a visitor along with this collector and the parent's JSON. The mode
 * fixed in the constructor picks the JSON builder: RectJson for mode 0 and BoundsJson for any
 * other value. Children are visited either in index order or grouped by Z value in ascending
 * order. visitChildren and collectChildren do the same walk and differ only in the visitor type
 * they cast to. One location buffer is reused across getViewRect calls, so concurrent calls would
 * overwrite each other's coordinates.
 */
package view.info;

import android.view.View;
import android.view.ViewGroup;

import app.task.LoadMoreListener;
import jsonhelper.BoundsJson;
import jsonutil.RectJson;
import node.NodeProcessor;
import node.NodeVisitor;
import walker.ViewTreeWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public final class ViewInfoCollector implements ViewInfoSource, NodeProcessor {

    /**
     * Only 0 takes the RectJson branch of getViewRect; 1 and every other value fall to the default
     * branch.
     */
    private static final int MODE_IND_AGORI = 0;
    private static final int MODE_IND_AGORI_EXT = 1;

    public final int mode;
    /**
     * Two-slot array that getLocationOnScreen fills with x, then y; it is reused so that no array
     * is allocated per call.
     */
    public final int[] locationBuffer;

    public ViewInfoCollector(int mode) {
        this.mode = mode;
        // Every mode gets the same two-element buffer.
        switch (mode) {
            case MODE_IND_AGORI_EXT:
                this.locationBuffer = new int[2];
                break;
            default:
                this.locationBuffer = new int[2];
                break;
        }
    }

    @Override
    public final JSONObject getViewRect(View view) {
        switch (this.mode) {
            case MODE_IND_AGORI: {
                int left;
                int top;
                int width;
                int height;
                // A null view yields a zero-size rectangle at the origin instead of an exception.
                if (view == null) {
                    left = 0;
                    top = 0;
                    width = 0;
                    height = 0;
                } else {
                    width = view.getWidth();
                    height = view.getHeight();
                    // For example, a 200 by 100 view whose top-left corner is at (40, 300) on
                    // screen gives fromBounds(40, 300, 200, 100).
                    view.getLocationOnScreen(this.locationBuffer);
                    left = this.locationBuffer[0];
                    top = this.locationBuffer[1];
                }
                return RectJson.fromBounds(left, top, width, height);
            }
            // Same measurement as mode 0, formatted by BoundsJson.
            default: {
                int left;
                int top;
                int width;
                int height;
                if (view == null) {
                    left = 0;
                    top = 0;
                    width = 0;
                    height = 0;
                } else {
                    width = view.getWidth();
                    height = view.getHeight();
                    view.getLocationOnScreen(this.locationBuffer);
                    left = this.locationBuffer[0];
                    top = this.locationBuffer[1];
                }
                return BoundsJson.fromBounds(left, top, width, height);
            }
        }
    }

    @Override
    public void visitChildren(View parentView, JSONObject parentInfo, NodeVisitor visitor, boolean useZOrder, boolean flag) {
        // A view that is not a ViewGroup has no children, so the visitor is never called for it.
        if (!(parentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) parentView;
        // Without Z ordering, children go in child index order; the visitor must be a
        // LoadMoreListener, or the cast throws ClassCastException.
        if (!useZOrder) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ((LoadMoreListener) visitor).visit(child, this, parentInfo, flag);
            }
            return;
        }

        // Group children by elevation and visit them in ascending Z order
        HashMap<Float, ArrayList<View>> zOrderMap = new HashMap<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // The boxed getZ value is the key, so children with equal Z share one list in index
            // order; for example, Z values 4, 0 and 4 for children 0, 1 and 2 are visited as 1,
            // then 0 and 2.
            ArrayList<View> list = zOrderMap.get(child.getZ());
            if (list == null) {
                list = new ArrayList<>();
                zOrderMap.put(child.getZ(), list);
            }
            list.add(child);
        }
        ArrayList<Float> zKeys = new ArrayList<>(zOrderMap.keySet());
        // Float natural order sorts ascending, so lower elevation is visited first.
        Collections.sort(zKeys);
        for (Float z : zKeys) {
            ArrayList<View> children = zOrderMap.get(z);
            for (View child : children) {
                ((LoadMoreListener) visitor).visit(child, this, parentInfo, flag);
            }
        }
    }

    @Override
    public void collectChildren(View parentView, JSONObject parentInfo, ViewVisitor visitor, boolean useZOrder, boolean flag) {
        if (!(parentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) parentView;
        if (!useZOrder) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ((ViewTreeWalker) visitor).visit(child, this, parentInfo, flag);
            }
            return;
        }

        // Group children by elevation and visit them in ascending Z order
        HashMap<Float, ArrayList<View>> zOrderMap = new HashMap<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> list = zOrderMap.get(child.getZ());
            if (list == null) {
                list = new ArrayList<>();
                zOrderMap.put(child.getZ(), list);
            }
            list.add(child);
        }
        ArrayList<Float> zKeys = new ArrayList<>(zOrderMap.keySet());
        Collections.sort(zKeys);
        for (Float z : zKeys) {
            ArrayList<View> children = zOrderMap.get(z);
            for (View child : children) {
                ((ViewTreeWalker) visitor).visit(child, this, parentInfo, flag);
            }
        }
    }
}
