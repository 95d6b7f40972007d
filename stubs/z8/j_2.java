// Stand-in for the popup settings object of the XPopup library (com.lxj.xpopup, not served by
// Maven Central); the app names it z8.j_2 and sets its fields by these short names (PopupHelper).
// BasePopupView reads a, b, d and e, AttachPopupView c; f, g, h and i are kept for the callers
// that set them.
package z8;

import android.view.View;

public class j_2 {
    /** Back key closes the popup (null counts as yes). */
    public Boolean a = Boolean.TRUE;
    /** A tap outside the popup content closes the popup (null counts as yes). */
    public Boolean b = Boolean.TRUE;
    /** The view an attached popup is placed under (AttachPopupView). */
    public View c;
    /** The area around the content is shaded with colour e (null counts as yes). */
    public Boolean d = Boolean.TRUE;
    /** Shade colour behind the content. */
    public int e = 0x7F000000;
    public int f = -1;
    public boolean g;
    public boolean h;
    public int i = -1;
    /** Offsets of the popup content from its place, in pixels. */
    public int offsetX;
    public int offsetY;
    /** The popup takes focus when shown. */
    public boolean isRequestFocus = true;
    /** Length of the show/dismiss animation in ms; -1 for the default. */
    public int animationDuration = -1;
    /** An attached popup is centred horizontally on its anchor. */
    public boolean isCenterHorizontal;
    /** Custom show/dismiss animator; null for the default. Kept for the callers that set it. */
    public Object animator;
    /** The soft keyboard opens with the popup. Kept for the callers that set it. */
    public boolean autoOpenSoftInput;

    // The same settings as the app names them by the library's own names (a, b, c, d above).
    public View getAnchorView() { return c; }
    public void setAnchorView(View view) { c = view; }
    public Boolean getHasShadowBg() { return d; }
    public void setHasShadowBg(Boolean value) { d = value; }
    public Boolean getDismissOnBackPressed() { return a; }
    public void setDismissOnBackPressed(Boolean value) { a = value; }
    public Boolean getDismissOnTouchOutside() { return b; }
    public void setDismissOnTouchOutside(Boolean value) { b = value; }

    // The same settings under the names the episode picker's setup uses.
    public CharSequence title;
    public int gravity;
    public boolean fullScreen;
    public int themeColor;
    public Boolean getCancelable() { return a; }
    public void setCancelable(Boolean value) { a = value; }
    public Boolean getBackPressClose() { return a; }
    public void setBackPressClose(Boolean value) { a = value; }
    public Boolean getOutsideCancelable() { return b; }
    public void setOutsideCancelable(Boolean value) { b = value; }
    public Boolean getDimBackground() { return d; }
    public void setDimBackground(Boolean value) { d = value; }
    public int getAnimDuration() { return animationDuration; }
    public void setAnimDuration(int value) { animationDuration = value; }
}
