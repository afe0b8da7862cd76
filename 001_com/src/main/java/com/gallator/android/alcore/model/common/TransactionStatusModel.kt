/*
 * Enumerates the states a transaction can be in as plain constants, with no serialization names or
 * extra values attached.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public enum class TransactionStatusModel {
    CREATED,
    PROCESSING,
    PROCESSING_PAYMENT,
    FAILED,
    ERROR,
    CANCELED_USER,
    CANCELED_SYSTEM,
    VOIDED,
    COMPLETED,
    PENDING,
    WAITING,
    MANUAL_REVIEW,
    REJECTED
}
