/*
 * Holds one zan record as private strings, each accessor storing or returning its field unchanged
 * with no checking. The accessor names keep the field spellings exactly, e.g.
 * setZan_peole_touxiang, so any code that sets or reads these values must use those names as
 * written.
 */
package com.bm.pollutionmap.bean;

public class UserCenterZanBean {
    private String id;
    private String name;
    private String type;
    private String coverImage;
    private String zanId;
    private String zan_people_id;
    private String zan_people_name;
    private String zan_peole_touxiang;
    /**
     * Time kept as text; as strings "9" sorts after "10", so ordering by it needs a fixed-width
     * format or parsing.
     */
    private String zan_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setZanId(String zanId) {
        this.zanId = zanId;
    }

    public void setZan_people_id(String zan_people_id) {
        this.zan_people_id = zan_people_id;
    }

    public String getZan_people_name() {
        return zan_people_name;
    }

    public void setZan_people_name(String zan_people_name) {
        this.zan_people_name = zan_people_name;
    }

    public String getZan_peole_touxiang() {
        return zan_peole_touxiang;
    }

    public void setZan_peole_touxiang(String zan_peole_touxiang) {
        this.zan_peole_touxiang = zan_peole_touxiang;
    }

    public String getZan_time() {
        return zan_time;
    }

    public void setZan_time(String zan_time) {
        this.zan_time = zan_time;
    }
}
