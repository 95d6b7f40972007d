package com.welrovex.novelvideos.app.view.banner.transformers;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations of the XBanner. Default slides pages without any extra effect.
 */
public enum Transformer {
    Default(null);

    private final ViewPager.PageTransformer pageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public ViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }
}
