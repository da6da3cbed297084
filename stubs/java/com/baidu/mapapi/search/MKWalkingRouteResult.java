// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: the result of a walking route search; none arrives here.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
