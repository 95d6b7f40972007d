package recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a FlowLayoutManager: its items, top and height (that of its tallest item).
 */
public class FlowLine {
    public List<FlowItem> items = new ArrayList<>();
    public int top;
    public int height;
}
