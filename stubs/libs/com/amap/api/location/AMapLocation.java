package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK (com.amap.api.location): a device location with the city it
 * lies in. Error code 0 means a fix; AMapLocationClient sets 12 when it may not read the location.
 */
public class AMapLocation extends Location {

    private String mCity;
    private int mErrorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return mCity;
    }

    void setCity(String city) {
        mCity = city;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * 以文本形式给出位置，如 "latitude=39.9#longitude=116.4#provider=gps#city=北京市#errorCode=0"
     */
    public String toStr() {
        return "latitude=" + getLatitude()
                + "#longitude=" + getLongitude()
                + "#provider=" + getProvider()
                + "#city=" + mCity
                + "#errorCode=" + mErrorCode;
    }
}
