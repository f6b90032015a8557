/*
 * Runs IabHelperInitializer's steps against a plain Activity and a module that only counts its two
 * callbacks. setups and updates are how the test sees which callbacks ran. Each count is checked
 * after idling the main looper, because the helper posts its results there. The store state set
 * through BillingService is static, so restoreStore resets it after the test.
 */
package com.velsazo.neverhaveiever.utils.in_app_billing_services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class IabHelperInitializerTest {
    private static final String SKU = "unlock_remove_ads";
    /**
     * JUnit builds a new instance for each test, so the activity is new and both counters start at
     * 0.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int setups;
    private int updates;
    private final IabModule module = new IabModule() {
        public void updateUI() { updates++; }
        public void iabHelperSuccessSetup() { setups++; }
    };

    @After
    public void restoreStore() {
        BillingService.setPaid(SKU, false);
        BillingService.setAvailable(true);
    }

    @Test
    public void setupReportsLaterAndOnlyOneOperationRunsAtATime() {
        BillingService.setPaid(SKU, true);
        // No callback has run yet when this returns, because setup is posted.
        IabHelper helper = IabHelperInitializer.initializeIabHelper(activity, module);
        assertEquals(0, setups);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, setups);

        // The purchase is refused while the query runs; had it run, its own query would count again.
        IabHelperInitializer.checkIfPremiumPurchased(module, helper);
        IabHelperInitializer.purchaseFromStore(activity, module, helper);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, updates);

        // A query that the store fails never updates the UI.
        BillingService.setAvailable(false);
        // The store is unavailable, so the query reports RESULT_BILLING_UNAVAILABLE with no
        // inventory, and updates stays at 1.
        IabHelperInitializer.checkIfPremiumPurchased(module, helper);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, updates);
    }
}
