package com.velsazo.neverhaveiever.utils.in_app_billing_services;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the store says are owned, by sku.
 */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public boolean hasPurchase(String sku) { return mPurchaseMap.containsKey(sku); }
    void addPurchase(Purchase p) { mPurchaseMap.put(p.getSku(), p); }
}
