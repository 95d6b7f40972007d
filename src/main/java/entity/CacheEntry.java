package entity;

/**
 * A row of HomeVideoFlowData: the home feed as JSON, kept to show while offline, and when it was
 * saved (epoch milliseconds as text).
 */
public class CacheEntry {
    public int id;
    public String json;
    public String currentTimes;

    public CacheEntry(int id, String json, String currentTimes) {
        this.id = id;
        this.json = json;
        this.currentTimes = currentTimes;
    }

    public String getContent() {
        return json;
    }
}
