/*
 * A label with an int id, a name and an int type. The no-arg constructor leaves id and type at 0
 * and name null, while the name constructor sets only name.
 */
package com.bm.pollutionmap.bean;

public class LabelBean {
    private int id;
    private String name;
    private int type;

    public LabelBean() {
    }

    public LabelBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
