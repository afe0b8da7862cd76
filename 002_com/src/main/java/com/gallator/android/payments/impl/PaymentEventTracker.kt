package com.gallator.android.payments.impl

/** Tracker for Payment events */
class PaymentEventTracker(
    metadataMapper: PaymentsEmptyState
) : MetadataBase(metadataMapper)
