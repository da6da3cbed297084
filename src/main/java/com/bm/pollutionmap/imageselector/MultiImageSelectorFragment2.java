/*
 * Reuses the parent grid unchanged; only the callback interface is renamed.
 */
package com.bm.pollutionmap.imageselector;

/** The picker grid of {@link MultiImageSelectorActivity2}; the same grid under its own callback name. */
public class MultiImageSelectorFragment2 extends MultiImageSelectorFragment {

    /**
     * Adds nothing; a host implementing it passes the parent's cast in onAttach.
     */
    public interface Callback extends MultiImageSelectorFragment.Callback {
    }
}
