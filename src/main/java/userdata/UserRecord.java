package userdata;

/**
 * A row of User: the launch record written on first open.
 */
public class UserRecord {
    public int id;
    public String userId;
    public boolean isNew;
    public boolean isFirstInstall;

    public UserRecord(String userId, boolean isNew, boolean isFirstInstall) {
        this.userId = userId;
        this.isNew = isNew;
        this.isFirstInstall = isFirstInstall;
    }
}
