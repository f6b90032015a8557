package com.velsazo.neverhaveiever.utils.in_app_billing_services;

import store.BillingService;

/**
 * The outcome of an in-app billing operation: the store's response code and a message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == BillingService.RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
    public String toString() { return "IabResult: " + getMessage(); }
}
