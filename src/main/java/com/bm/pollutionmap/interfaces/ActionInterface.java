/*
 * Callback that hands the implementer an index together with a city name.
 */
package com.bm.pollutionmap.interfaces;

public interface ActionInterface {
    void action(int index , String cityName);
}
