/*
 * Contract for measuring a view's on-screen bounds as JSON and walking its direct children with a
 * visitor.
 */
package view.info;

import android.view.View;

import org.json.JSONObject;

public interface ViewInfoSource {
    JSONObject getViewRect(View view);

    void collectChildren(View parent, JSONObject parentInfo, ViewVisitor visitor, boolean useZOrder, boolean flag);
}
