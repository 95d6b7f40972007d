/*
 * Serializable base for home list items. It holds a type code and a canShow flag, which subclasses
 * inherit through final accessors.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public class HomeItemBean implements Serializable {
    private boolean canShow;
    /**
     * type is -1 until setType assigns a value, and canShow starts false.
     */
    private int type = -1;

    public final boolean getCanShow() {
        return this.canShow;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCanShow(boolean z) {
        this.canShow = z;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
