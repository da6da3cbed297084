package com.galbenia.activity.data;

/**
 * A category with a title.
 */
public class Category {

    public String mTitle;

    /**
     * Holds the title as given; null is stored unchanged.
     */
    public Category(String title) {
        mTitle = title;
    }
}
