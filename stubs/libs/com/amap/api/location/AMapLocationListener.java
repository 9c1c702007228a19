package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (com.amap.api.location): told of each location, on the main
 * thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
