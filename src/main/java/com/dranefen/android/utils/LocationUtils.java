package com.dranefen.android.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location through the AMap location client.
 */
public class LocationUtils {
    private static final LocationUtils mLocationUtils = new LocationUtils();

    public static LocationUtils getInstance() {
        return mLocationUtils;
    }

    private LocationUtils() {
    }

    /**
     * Starts a new client and stops it at its first result. The listener hears only a
     * successful fix (error code 0); a failed one is dropped.
     */
    public void getLocation(Context context, final AMapLocationListener locationListener) {
        final AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationClient.stopLocation();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    locationListener.onLocationChanged(aMapLocation);
                }
            }
        });
        locationClient.startLocation();
    }
}
