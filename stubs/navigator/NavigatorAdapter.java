// Stand-in for the navigator adapter base class of MagicIndicator (net.lucode.hackware.magicindicator,
// not served by Maven Central), in the package the app names: it tells CommonNavigator how many tabs
// there are and makes each tab's title view and the selection line.
package navigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract LinePagerIndicator createIndicator(Context context);

    public abstract SimplePagerTitleView createTitleView(Context context, int index);
}
