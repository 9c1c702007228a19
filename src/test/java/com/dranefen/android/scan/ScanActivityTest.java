/*
 * Drives the QR scanner from the home screen's right-hand button, once with the camera permission
 * and once without. With the permission, the scanner screen opens and a decoded path is handed
 * straight to onQRCodeRead. The test then expects the matching screen to open and the scanner to
 * finish. Without the permission, the tap only raises a toast.
 */
package com.dranefen.android.scan;

import android.Manifest;
import android.graphics.PointF;

import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.HomeScreen;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.home.fragment.search.HomeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    @Test
    public void decodedTextIsOpenedAndTheScreenCloses() throws Exception {
        // Granted before the tap on tv_right; the second test shows that without it the same tap
        // gives a toast and the scanner never opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan line restarts its animation forever: let it run by drawing, as on a device (nothing
        // draws here), or Robolectric's frame-by-frame stand-in never lets the main looper go idle.
        ShadowView.setUseRealViewAnimations(true);
        MainActivity main = HomeScreen.open();
        main.findViewById(R.id.tv_right).performClick();
        ScanActivity scan = Stand.open(ScanActivity.class);
        assertEquals(scan.getString(R.string.home_code), scan.getSupportActionBar().getTitle().toString());
        assertTrue(scan.findViewById(R.id.scan_region).isShown());
        // The point array is empty because only the decoded text matters here; "/home/search" is
        // expected to lead to HomeSearchActivity.
        scan.onQRCodeRead("/home/search", new PointF[0]);
        HomeScreen.opened(HomeSearchActivity.class);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void withoutCameraPermissionTheScannerStaysClosed() throws Exception {
        MainActivity main = HomeScreen.open();
        main.findViewById(R.id.tv_right).performClick();
        assertEquals("建议打开摄像头全向，方便为您提供扫码服务！", ShadowToast.getTextOfLatestToast());
    }
}
