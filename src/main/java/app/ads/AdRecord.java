/*
 * Immutable holder for an ad's placement, type, priority, format and click URL.
 */
package app.ads;

public final class AdRecord {
    public final String placement;
    public final String adType;
    public final String format;
    public final String clickUrl;
    public final Integer priority;

    /**
     * Argument order differs from field order: priority comes third, before format and clickUrl.
     */
    public AdRecord(String placement, String adType, Integer priority, String format, String clickUrl) {
        this.placement = placement;
        this.adType = adType;
        this.format = format;
        this.clickUrl = clickUrl;
        this.priority = priority;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }
}
