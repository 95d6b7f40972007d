package recycler;

/**
 * Which outer edges of a list get a divider, read by DividerItemDecoration.
 */
public class DividerConfig {
    public boolean useStartDivider;
    public boolean useTopDivider;
    public boolean useEndDivider;
    public boolean useBottomDivider;
}
