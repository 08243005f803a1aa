/*
 * Supplies on demand either a CustomerInfo object or a text describing it, chosen by a fixed
 * selector.
 */
package app.billing2;

import com.revenuecat.purchases.CustomerInfo;

import kotlin.jvm.functions.Function0;

/**
 * selector == 0 returns the CustomerInfo itself; any other selector returns a "Customer Info: " message.
 */
public final class CustomerInfoSupplier implements Function0 {
    public final int selector;

    public final CustomerInfo customerInfo;

    public CustomerInfoSupplier(CustomerInfo customerInfo, int selector) {
        this.selector = selector;
        this.customerInfo = customerInfo;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 yields the object. Every other value, negatives included, yields the
        // text, which reads "Customer Info: null" when customerInfo is null.
        switch (selector) {
            case 0:
                return customerInfo;
            default:
                String str = "Customer Info: " + customerInfo;
                return str;
        }
    }
}
