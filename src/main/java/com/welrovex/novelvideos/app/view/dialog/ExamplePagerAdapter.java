/*
 * PagerAdapter that reports no pages. Each page object is its own view, so the identity check in
 * isViewFromObject pairs with destroyItem, which removes that same object from the container.
 */
package com.welrovex.novelvideos.app.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class ExamplePagerAdapter extends PagerAdapter {

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        // no page content is provided, so this always fails
        throw null;
    }

    /**
     * With a count of 0, the ViewPager never asks this adapter to create a page.
     */
    @Override
    public final int getCount() {
        return 0;
    }

    /**
     * Pages are matched by reference, so the object returned for a page must be the very view
     * added to the container.
     */
    @Override
    public final boolean isViewFromObject(android.view.View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((android.view.View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        String currentTitle = ((TextView) object).getText().toString();
        throw null;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        throw null;
    }
}
