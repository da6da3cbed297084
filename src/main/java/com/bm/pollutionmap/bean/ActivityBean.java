package com.bm.pollutionmap.bean;

import com.bm.pollutionmap.util.Tools;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

/**
 * 公告
 *
 */
public class ActivityBean implements Serializable, BaseBannerInfo {

    /**
     * Kept fixed so instances serialized earlier can still be read after compatible field changes.
     */
    private static final long serialVersionUID = -4598528096308678677L;

    public String endTime;
    public int type;
    public String name;
    public String content;
    public String smallImgUrl;
    public String imageUrl;
    public String id;
    public String time;
    public String url;

    public String videoUrl;// 活动视频URL
    public String PeopleSum;// 活动参与人数

    public String parameter;// 活动参数

    public String desc;// 描述
    public String unit;

    public boolean isUrl;// 是否是处理url地址的
    public String androidClass;
    /** The action of the screen to open when the notice is not a web page. */
    public String pageUri;
    public String androidProperty;
    public boolean isFav;
    public boolean isLogin;

    /**
     * Equality depends only on type and id, with id compared through Tools.equals. All other fields may
     * differ between equal beans.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof ActivityBean)) {
            return false;
        }
        ActivityBean ac = (ActivityBean)o;
        return this.type == ac.type && Tools.equals(id, ac.id);
    }

    /**
     * Supplies the banner caption from name and the banner image from imageUrl.
     */
    @Override
    public String getXBannerTitle() {
        return name;
    }

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }
}
