/*
 * Drives MainActivity under Robolectric against the store's billing service, whose state the tests
 * set through setPaid and setAvailable. That state is static, so unpaid resets it after every
 * test; without the reset, a paid sku or an unavailable store would leak into the next test. Work
 * posted by a click is run by idling the main looper before the assertions.
 */
package com.velsazo.neverhaveiever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The paid tests only pass if this matches the sku that the activity buys and checks.
     */
    private static final String SKU = "unlock_remove_ads";

    @After
    public void unpaid() {
        BillingService.setPaid(SKU, false);
        BillingService.setAvailable(true);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void unavailableStoreIsToldAndRemoveAdsStaysDisabled() {
        // This is set before start so that setup itself fails. The test then expects the
        // connection toast, with the button still disabled as onCreate left it.
        BillingService.setAvailable(false);
        Button removeAds = start().findViewById(R.id.main_remove_ads);
        assertEquals("Error connecting to store.", ShadowToast.getTextOfLatestToast());
        assertFalse(removeAds.isEnabled());
    }

    @Test
    public void flingsOverTheScreenShowTheirDirection() {
        MainActivity main = start();
        // Moving from x=40 to x=280, which is 240 px in 40 ms or about 6000 px/s, counts as a
        // right swipe; the reverse move counts as a left swipe.
        fling(main, 40, 280);
        assertEquals("Right swipe", ShadowToast.getTextOfLatestToast());
        fling(main, 280, 40);
        assertEquals("Left swipe", ShadowToast.getTextOfLatestToast());
    }

    private static void fling(MainActivity main, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and the move and up come 20 and 40 ms later, so
        // the detector has the time it needs to compute a fling velocity.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void removeAdsIsOfferedOnceSetupIsDoneAndGoesOnlyOncePaidFor() {
        Button removeAds = start().findViewById(R.id.main_remove_ads);
        assertTrue(removeAds.isEnabled());
        // While the sku is unpaid, the store answers the buy as cancelled, so the button stays
        // shown.
        removeAds.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(removeAds.isShown());

        BillingService.setPaid(SKU, true);
        // Once the sku is paid, the same click's buy succeeds, and the test expects the button to
        // be gone.
        removeAds.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, removeAds.getVisibility());
    }

    @Test
    public void removeAdsIsHiddenWhenPaidForBeforeStart() {
        // The sku is paid before start, so the ownership check after setup must hide the button
        // without any click.
        BillingService.setPaid(SKU, true);
        assertEquals(View.GONE, start().findViewById(R.id.main_remove_ads).getVisibility());
    }

    @Test
    public void aboutOpensAboutActivity() {
        MainActivity main = start();
        main.findViewById(R.id.main_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
