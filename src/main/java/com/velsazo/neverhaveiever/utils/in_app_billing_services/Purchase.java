package com.velsazo.neverhaveiever.utils.in_app_billing_services;

/**
 * An item that the store says is bought.
 */
public class Purchase {
    String mSku;

    Purchase(String sku) { mSku = sku; }
    public String getSku() { return mSku; }
}
