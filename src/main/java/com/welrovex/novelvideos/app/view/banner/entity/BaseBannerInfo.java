package com.welrovex.novelvideos.app.view.banner.entity;

/**
 * An item a banner page shows: its title and its image (a URL or a resource).
 */
public interface BaseBannerInfo {
    String getXBannerTitle();

    Object getXBannerUrl();
}
