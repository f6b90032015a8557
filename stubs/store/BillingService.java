package store;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, a host that is not rebuilt here. It answers
 * unpaid: billing is supported, nothing is owned and a purchase is refused as cancelled. Only a
 * test's own call to setPaid or setAvailable changes that.
 */
public class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    private static final Set<String> paid = new HashSet<>();
    private static boolean available = true;

    public static void setPaid(String sku, boolean isPaid) {
        if (isPaid) paid.add(sku); else paid.remove(sku);
    }

    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public static int isBillingSupported() {
        return available ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    public static int buy(String sku) {
        if (!available) return RESULT_BILLING_UNAVAILABLE;
        return paid.contains(sku) ? RESULT_OK : RESULT_USER_CANCELED;
    }

    /** The skus owned, or null when billing is unavailable. */
    public static List<String> getPurchases() {
        return available ? new ArrayList<>(paid) : null;
    }
}
