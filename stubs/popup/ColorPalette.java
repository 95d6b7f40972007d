// Stand-in for the XPopup library's (com.lxj.xpopup, not served by Maven Central) primary colour
// setting, in the package the app names: the colour of marked list rows and focused text fields.
package popup;

import android.graphics.Color;

public final class ColorPalette {
    public static int primaryColor = Color.parseColor("#FE375F");

    private ColorPalette() {
    }
}
