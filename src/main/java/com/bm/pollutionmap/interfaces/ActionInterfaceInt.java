/*
 * A single-method callback for a picked list position.
 */
package com.bm.pollutionmap.interfaces;

/** A choice made in a list pop-up: the position of the chosen item. */
public interface ActionInterfaceInt {
    /**
     * index is the chosen item's position.
     */
    void action(int index);
}
