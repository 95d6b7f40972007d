// Stand-in for XPopup's R class (com.lxj.xpopup, not served by Maven Central): its resources live in
// the app's res, so each nested class extends the app's, as the build does for every library R.
package com.lxj.xpopup;

public final class R {
    public static class color extends com.welrovex.novelvideos.R.color {}
    public static class id extends com.welrovex.novelvideos.R.id {}
    public static class layout extends com.welrovex.novelvideos.R.layout {}
}
