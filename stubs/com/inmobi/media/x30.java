// Stand-in for an ads SDK's internal purchase-update listener (not served); it records nothing, ads load nothing here.
package com.inmobi.media;

import java.util.List;

import unnamed.BillingResult;

public class x30 {
    public static void a(BillingResult billingResult, List list) {
    }

    public static void b(BillingResult billingResult, List list) {
    }
}
