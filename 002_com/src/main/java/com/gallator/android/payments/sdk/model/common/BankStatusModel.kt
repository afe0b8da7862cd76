/*
 * Enumerates the statuses a bank can have, from created through deleted or failed.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BankStatusModel {
    CREATED, ACTIVE, REJECTED, PROCESSING, PENDING, DELETED, FAILED
}
