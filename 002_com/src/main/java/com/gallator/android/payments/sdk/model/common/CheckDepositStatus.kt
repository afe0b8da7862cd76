/*
 * Enumerates the states a check deposit can take, from CREATED to CANCELED.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CheckDepositStatus {
    CREATED,
    REJECTED,
    ERROR,
    PROCESSING,
    APPROVED,
    CLEARED,
    PREVERIFIED,
    CANCELED
}
