/*
 * Names the two states a payout method can be in: active or deleted.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class PayoutMethodStatusModel {
    ACTIVE,
    DELETED,
}
