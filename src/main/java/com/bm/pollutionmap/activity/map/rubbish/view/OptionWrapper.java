/*
 * Holds one questionnaire item's answer texts and its single-choice flag. The flag is fixed at
 * construction and defaults to multiple choice.
 */
package com.bm.pollutionmap.activity.map.rubbish.view;

import java.util.Arrays;
import java.util.List;

/**
 * The answers of one questionnaire item and whether only one of them may be chosen.
 */
public class OptionWrapper {

    private final boolean single;
    private List<String> options;

    public OptionWrapper() {
        this(false);
    }

    public OptionWrapper(boolean single) {
        this.single = single;
    }

    public void setOptions(String... options) {
        // Arrays.asList gives a fixed-size list backed by the given array. Until this is called
        // the options are null, which CheckGroup treats as no rows.
        this.options = Arrays.asList(options);
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isSingle() {
        return single;
    }
}
