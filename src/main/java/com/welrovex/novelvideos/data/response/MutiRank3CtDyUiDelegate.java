/*
 * BaseDyUiBean subtype that holds an EpisodeInfoBean list together with canShow and single flags.
 * Both flags start false.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MutiRank3CtDyUiDelegate extends BaseDyUiBean implements Serializable {
    /**
     * This is the class's own field, not the HomeItemBean one, because this type extends
     * BaseDyUiBean.
     */
    private boolean canShow;
    private boolean isSingle;
    private ArrayList<EpisodeInfoBean> list;

    public final boolean getCanShow() {
        return this.canShow;
    }

    public final ArrayList<EpisodeInfoBean> getList() {
        return this.list;
    }

    /**
     * Returns the same field as getSingle, so either accessor reflects setSingle.
     */
    public final boolean isSingle() {
        return this.isSingle;
    }

    // Read as the property single, paired with setSingle.
    public final boolean getSingle() {
        return this.isSingle;
    }

    public final void setCanShow(boolean z) {
        this.canShow = z;
    }

    public final void setList(ArrayList<EpisodeInfoBean> arrayList) {
        this.list = arrayList;
    }

    public final void setSingle(boolean z) {
        this.isSingle = z;
    }
}
