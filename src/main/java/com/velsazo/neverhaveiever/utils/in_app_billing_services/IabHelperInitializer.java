package com.velsazo.neverhaveiever.utils.in_app_billing_services;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.velsazo.neverhaveiever.R;

/**
 * The following class groups the in-app billing operations. It implements
 * all its methods as static so that it is not necessary to create an object in order to invoke them.
 */
public class IabHelperInitializer {

    /**
     * The same product id is used to launch the purchase, check the finished purchase and look it
     * up in the inventory.
     */
    private final static String SKU_PREMIUM = "unlock_remove_ads";
    /**
     * Identifies the activity result that belongs to this purchase flow.
     */
    private final static int REQUEST_CODE = 21021;

    /**
     * Method used to initialize the IABHelper and get it ready in order for later on initiate
     * purchases with the Play Store
     */
    public static IabHelper initializeIabHelper(final Context context, final IabModule module){
        // get built licence key
        String temp = context.getString(R.string.license_key_part_1);
        // The key is joined from four resource parts in this order, so changing the order changes
        // the key.
        temp += context.getString(R.string.license_key_part_2);
        temp += context.getString(R.string.license_key_part_3);
        temp += context.getString(R.string.license_key_part_4);
        final String LICENSE_KEY = temp;

        // Setup finishes asynchronously after this helper is returned. Purchases and queries
        // should wait for iabHelperSuccessSetup.
        IabHelper mHelper = new IabHelper(context, LICENSE_KEY);

        // start setup of the billing service
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // On failure the module is never notified, so work that waits for setup does not
                // start.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Toast.makeText(context, "Error connecting to store.", Toast.LENGTH_SHORT).show();
                    Log.d("IAB_SETUP_FINISHED", "Problem setting up In-app Billing: " + result);
                } else {
                    Log.d("IAB_SETUP_FINISHED", "Successfully setting up In-app Billing: " + result);

                    // notify the module of the fact that the setup has gone successfully
                    module.iabHelperSuccessSetup();
                }
            }
        });
        return mHelper;
    }

    /**
     * Method used to make a purchase against the Play Store
     */

    public  static void purchaseFromStore(Activity activity, final IabModule module, final IabHelper mHelper){

        // get all the details about the fact that the purchase has finished or not
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {

                // Failures are only logged. On success, ownership is confirmed through an
                // inventory query rather than from this callback alone.
                if (result.isFailure()) {
                    Log.d("IAB_PURCHASE_FINISHED", "Error purchasing: " + result);
                    return;
                } else if (info.getSku().equals(SKU_PREMIUM)) {
                    // check the inventory to confirm the premium purchase
                    checkIfPremiumPurchased(module, mHelper);
                }
            }
        };

        // launch the purchase flow for the premium product
        try{
            String payload = "";

            // Reference to the store product, the request code to confirm purchasing the product
            // finally we give mPurchaseFinishedListener in order to be able to capture the end of the purchase
            mHelper.launchPurchaseFlow(activity, SKU_PREMIUM, REQUEST_CODE, mPurchaseFinishedListener, payload);

        }catch (IabHelper.IabAsyncInProgressException e){
            // If another async operation is running, the purchase flow is not started and the
            // module is not told.
            e.printStackTrace();
        }
    }

    /**
     * Check if the premium purchase is present in the inventory. If so we
     * notify the module so that it can update the UI
     */

    public static void checkIfPremiumPurchased(final IabModule module, final IabHelper mHelper){

        // Only a successful query containing SKU_PREMIUM triggers updateUI. Failures and a missing
        // purchase do nothing.
        IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isFailure()) {
                    return;
                }else{
                    if(inventory.hasPurchase(SKU_PREMIUM)){
                        // the premium purchase is owned, so the UI can be updated
                        module.updateUI();
                    }
                }
            }
        };

        try{
            // If another async operation is in progress, this query is skipped.
            mHelper.queryInventoryAsync(mGotInventoryListener);
        }catch(IabHelper.IabAsyncInProgressException e){
            e.printStackTrace();
        }
    }
}
