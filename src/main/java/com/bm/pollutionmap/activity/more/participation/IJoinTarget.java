/*
 * Lets an object receive the IJoinController it reports to.
 */
package com.bm.pollutionmap.activity.more.participation;

public interface IJoinTarget {

    void setJoinController(IJoinController joinController);
}
