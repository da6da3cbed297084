/*
 * Plain serializable holder that pairs a picture's small preview url with its full-size url;
 * NineGridView loads the thumbnail url into its cells.
 */
package com.bm.pollutionmap.activity.map.rubbish.ninegrid;

import java.io.Serializable;

/**
 * One picture of a nine-grid: its thumbnail and full-size urls.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
