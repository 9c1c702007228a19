/*
 * Checks that each of the home screen's four bottom tabs shows its own fragment. Also checks that
 * the city for the device's location appears on the home page, with the platform's geocoder
 * replaced by a shadow that always answers one city.
 */
package com.dranefen.android.home;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.fragment.HomePageFragment;
import com.dranefen.android.home.fragment.MineFragment;
import com.dranefen.android.home.fragment.ServerFragment;
import com.dranefen.android.home.schoolmate.LifeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        MainActivity main = HomeScreen.open();
        HomeScreen.tab(main, "树洞", LifeFragment.class);
        HomeScreen.tab(main, "选校", ServerFragment.class);
        HomeScreen.tab(main, "我的", MineFragment.class);
        // Ending on the first tab shows that switching back after the others works.
        HomeScreen.tab(main, "首页", HomePageFragment.class);
    }

    /** The device's geocoder: every place lies in Wuhan. */
    @Implements(Geocoder.class)
    public static class WuhanGeocoder {
        /**
         * Robolectric calls this in place of Geocoder.getFromLocation; the coordinates and
         * maxResults are ignored, and the list holds one address whose locality is the city.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("武汉市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = WuhanGeocoder.class)
    public void homePageShowsTheCityOfTheDeviceLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = HomeScreen.open();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.52);
        fix.setLongitude(114.31);
        // The fix is stamped with the current time, like a live reading.
        fix.setTime(System.currentTimeMillis());
        // The shadowed LocationManager delivers the fix to the app's listeners, and the geocoder
        // above turns it into the city.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TextView city = main.findViewById(R.id.tv_left);
        // Waits until the label is visible before reading it.
        Stand.waitFor(() -> city.isShown());
        assertEquals("武汉市", city.getText().toString());
    }
}
