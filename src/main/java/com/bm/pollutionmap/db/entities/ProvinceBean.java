/*
 * A province whose id and name live in pId and pName. Space's id and name accessors are overridden
 * to use these fields, so getPId and getId, or getPName, getPname and getName, always agree.
 */
package com.bm.pollutionmap.db.entities;

import com.bm.pollutionmap.bean.Space;

/**
 * A province-level row of the local space table. As a Space its id and name are the province's.
 */
public class ProvinceBean extends Space {

    private static final long serialVersionUID = 1L;

    private String pId;
    private String pName;

    public ProvinceBean() {
    }

    /**
     * ProvinceDao uses this constructor. Coordinates are set afterwards through Space's setters.
     */
    public ProvinceBean(String pId, String pName) {
        this.pId = pId;
        this.pName = pName;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public String getPname() {
        return pName;
    }

    @Override
    public String getId() {
        return pId;
    }

    @Override
    public void setId(String id) {
        pId = id;
    }

    @Override
    public String getName() {
        return pName;
    }

    @Override
    public void setName(String name) {
        pName = name;
    }
}
