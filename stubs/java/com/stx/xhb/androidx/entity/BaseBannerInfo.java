// Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.androidx.entity), which no registry here serves: one banner page's data.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    String getXBannerTitle();

    Object getXBannerUrl();
}
