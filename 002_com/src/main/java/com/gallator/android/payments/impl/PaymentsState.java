package com.gallator.android.payments.impl;

/**
 * State of the document capture flow.
 */
public interface PaymentsState {
}
