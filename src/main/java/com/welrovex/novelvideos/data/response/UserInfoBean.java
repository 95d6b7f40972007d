/*
 * Plain Java holder for the signed-in user's profile, read through getters; only userId, gold and
 * gender can be changed from outside. The int flags is_new and is_guest are exposed as booleans
 * that are true only for the value 1.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

/**
 * The signed-in user as User/get_info and the sign-in answers give it. is_new and is_guest arrive
 * as 1 or 0.
 */
public final class UserInfoBean implements Serializable {
    private String userId;
    /**
     * An int, so a user whose gold was never set reads 0, not null.
     */
    private int gold;
    private String isVip;
    private String vipEndTime;
    private String nickName;
    private String avatar_url;
    private String last_login_platform;
    private String gender;
    private int is_new;
    private int is_guest;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final int getGold() {
        return this.gold;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * "1" while the user is a VIP.
     */
    public final String isVip() {
        return this.isVip;
    }

    /**
     * Returned as the stored string; nothing here parses or checks it.
     */
    public final String getVipEndTime() {
        return this.vipEndTime;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getAvatar_url() {
        return this.avatar_url;
    }

    public final String getLast_login_platform() {
        return this.last_login_platform;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * For example, is_new 1 gives true, while 0, 2 or -1 all give false.
     */
    public final boolean is_new() {
        return this.is_new == 1;
    }

    public final boolean getIs_guest() {
        return this.is_guest == 1;
    }
}
