package com.bm.pollutionmap.bean;

public class WetInfoWinBean {
    private String name;
    private String spacename;
    private String areaname;
    private String prolevel;
    private String addtime;
    private String projectname1;
    private String projectname2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpacename() {
        return spacename;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getProlevel() {
        return prolevel;
    }

    public void setProlevel(String prolevel) {
        this.prolevel = prolevel;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getProjectname1() {
        return projectname1;
    }

    public void setProjectname1(String projectname1) {
        this.projectname1 = projectname1;
    }

    public String getProjectname2() {
        return projectname2;
    }

    public void setProjectname2(String projectname2) {
        this.projectname2 = projectname2;
    }
}
