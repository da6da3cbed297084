/*
 * One immutable band: the index key it belongs to, its integer start and end, and the AirLevel
 * given to values inside it.
 */
package com.bm.pollutionmap.bean;

public class AirIndexValues {

    public AirIndexValues(String name, int start, int end, AirLevel level) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.level = level;
    }

    public final String name;
    public final int start;
    public final int end;
    public final AirLevel level;

}
