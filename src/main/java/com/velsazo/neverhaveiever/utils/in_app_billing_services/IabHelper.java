/*
 * Wraps the store's BillingService calls in the listener style used by the rest of the billing
 * code. Every operation posts its work to a main-looper Handler, so the store is called and the
 * listener runs on a later turn of the main loop, after the starting call has returned.
 * launchPurchaseFlow and queryInventoryAsync share mAsyncOperation through flagStartAsync: each
 * claims it before posting and clears it just before calling its listener. startSetup takes no
 * claim, so it can run beside either of them.
 */
package com.velsazo.neverhaveiever.utils.in_app_billing_services;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import store.BillingService;

/**
 * Talks to the store's billing service. Each operation reports to its listener on the main thread
 * after the call has returned, and only one purchase or query runs at a time.
 */
public class IabHelper {
    public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
    public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase info); }
    public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) { super(message); }
    }

    // the app's licence key, kept as given
    String mSignatureBase64;
    /**
     * Bound to the main looper, not the caller's thread, so results arrive on the UI thread
     * whichever thread starts an operation.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    // the operation under way, or null
    String mAsyncOperation;

    /**
     * The context is not kept; only the key is stored.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // A store that is available answers RESULT_OK, which makes the result a success; otherwise
        // it answers RESULT_BILLING_UNAVAILABLE and the result is a failure.
        mHandler.post(() -> listener.onIabSetupFinished(new IabResult(
                BillingService.isBillingSupported(), "Billing setup")));
    }

    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        // If another operation holds the slot, this throws before anything is posted, and that
        // operation keeps running.
        flagStartAsync("launchPurchaseFlow");
        mHandler.post(() -> {
            IabResult result = new IabResult(BillingService.buy(sku), "Purchase");
            // Cleared before the listener runs, so the listener may start the next operation
            // itself, such as an inventory query after a purchase.
            mAsyncOperation = null;
            // A Purchase is built only on RESULT_OK; a cancelled or unavailable buy reports null,
            // so listeners must check the result first.
            listener.onIabPurchaseFinished(result, result.isSuccess() ? new Purchase(sku) : null);
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("refresh inventory");
        mHandler.post(() -> {
            // This starts as a success and is replaced by the exception's result when the store is
            // unavailable, in which case inv stays null.
            IabResult result = new IabResult(BillingService.RESULT_OK, "Inventory refresh");
            Inventory inv = null;
            try {
                inv = queryInventory();
            } catch (IabException e) {
                result = e.getResult();
            }
            mAsyncOperation = null;
            listener.onQueryInventoryFinished(result, inv);
        });
    }

    Inventory queryInventory() throws IabException {
        List<String> owned = BillingService.getPurchases();
        // A null list means billing is unavailable. An empty list is not an error and gives an
        // empty Inventory.
        if (owned == null) throw new IabException(BillingService.RESULT_BILLING_UNAVAILABLE, "Inventory refresh");
        Inventory inv = new Inventory();
        // Inventory keys purchases by sku, so a duplicate sku leaves a single entry.
        for (String sku : owned) inv.addPurchase(new Purchase(sku));
        return inv;
    }

    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // For example, after launchPurchaseFlow claims the slot, a queryInventoryAsync made before
        // the posted work runs throws "Can't start refresh inventory while launchPurchaseFlow is
        // in progress."
        if (mAsyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start " + operation + " while " + mAsyncOperation + " is in progress.");
        }
        mAsyncOperation = operation;
    }
}
