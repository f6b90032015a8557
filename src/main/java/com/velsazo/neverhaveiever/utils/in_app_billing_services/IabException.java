/*
 * Checked exception carrying an IabResult; every constructor funnels into the (IabResult,
 * Exception) one, which uses the result's message as the exception message.
 */
package com.velsazo.neverhaveiever.utils.in_app_billing_services;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        // A null cause means no underlying exception is chained.
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
