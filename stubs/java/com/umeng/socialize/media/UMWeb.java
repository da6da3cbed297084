// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: a web page to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;
    private String mDescription;

    public UMWeb(String pUrl) {
        mUrl = pUrl;
    }

    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    public void setThumb(UMImage pThumb) {
        mThumb = pThumb;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }
}
