/*
 * Lets a controller be told whether joining may be shared.
 */
package com.bm.pollutionmap.activity.more.participation;

public interface IJoinController {

    void setJoinShareable(boolean joinShareable);
}
