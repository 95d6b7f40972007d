// Stand-in for XPopup's PopupStatus (com.lxj.xpopup, not served by Maven Central): whether a popup
// is on screen.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Dismiss
}
