/*
 * Enumerates the statuses a card can hold; declaration order sets each ordinal.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardStatusModel {
    CREATED,
    PENDING,
    ACTIVE,
    FAILED,
    EXPIRED,
    REJECTED,
    DELETED,
}
