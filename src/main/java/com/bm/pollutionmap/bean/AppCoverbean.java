/*
 * Holds a list of ImagePath entries, each an integer id with a url and a path string, filled
 * through setters alone.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class AppCoverbean {
    private List<ImagePath> list;

    public void setList(List<ImagePath> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created independently of an AppCoverbean.
     */
    public static class ImagePath {
        private int id;
        private String url;
        private String path;

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
