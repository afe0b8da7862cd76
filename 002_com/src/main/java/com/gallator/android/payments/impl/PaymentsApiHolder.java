/*
 * Creates one PaymentsRequests at construction and exposes it through a final field.
 */
package com.gallator.android.payments.impl;

/**
 * Holds the payments request client.
 */
public final class PaymentsApiHolder {

    public final PaymentsRequests api;

    public PaymentsApiHolder() {
        this.api = new PaymentsRequests();
    }
}
