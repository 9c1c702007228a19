/*
 * Reports fixes from the platform's GPS and network providers rather than from AMap's own
 * positioning service. When no provider is enabled and none holds a fix, the listener hears
 * nothing, while the AMap SDK answers with a nonzero error code.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap location SDK (com.amap.api.location): locates the device through its own
 * LocationManager. startLocation reports the latest last known location of the GPS and network
 * providers, then every update of them (every 2 s at most) until stopLocation. The city comes from
 * the Geocoder (left null when it has none). Without the location permission it reports one
 * location with error code 12. Every report reaches the listener on the main thread.
 */
public class AMapLocationClient {

    private static final long INTERVAL = 2000;
    private static final int ERROR_NO_PERMISSION = 12;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager mLocationManager;
    private Geocoder mGeocoder;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mLocationListener;

    private LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        mGeocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        mLocationListener = locationListener;
    }

    public void startLocation() {
        try {
            Location lastKnown = null;
            List<String> enabled = mLocationManager.getProviders(true);
            for (String provider : PROVIDERS) {
                if (enabled.contains(provider)) {
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                        lastKnown = location;
                    }
                    mLocationManager.requestLocationUpdates(provider, INTERVAL, 0, mSystemListener, Looper.getMainLooper());
                }
            }
            if (lastKnown != null) {
                final Location fix = lastKnown;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(fix);
                    }
                });
            }
        } catch (SecurityException e) {
            final AMapLocation location = new AMapLocation(new Location(""));
            location.setErrorCode(ERROR_NO_PERMISSION);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLocationListener.onLocationChanged(location);
                }
            });
        }
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
        mLocationManager.removeUpdates(mSystemListener);
    }

    private void report(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        try {
            // Android's Geocoder lookup blocks and runs here on the main thread for each report,
            // whereas the AMap SDK fills in the city from its own lookup.
            List<Address> addresses = mGeocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                location.setCity(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            // 地理编码不可用时城市留空
        }
        mLocationListener.onLocationChanged(location);
    }
}
