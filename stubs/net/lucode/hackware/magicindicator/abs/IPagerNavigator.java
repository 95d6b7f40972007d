// Stand-in for MagicIndicator's navigator type (net.lucode.hackware.magicindicator, not served by
// Maven Central): what MagicIndicator.getNavigator() gives the app. a() rebuilds it from its adapter
// (the short name the app calls).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void a();
}
