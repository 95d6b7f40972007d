package entity;

/**
 * A row of UserInfo (added by the 1-to-2 migration).
 */
public class UserInfoEntity {
    public int id;
    public String userId;
    public String userUuid;
    public String nickname;
    public String isVip;
    public String token;
    public String constatTaskTime;
    public String hasLogin;
}
