package com.galbenia.activity.ui.map.ecology;

/**
 * A point of the ecology map's wetland layer (a wetland, a cluster); T is the bean's own type.
 */
public interface WetBaseBean<T> {
}
