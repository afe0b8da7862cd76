/*
 * Names the two payout method kinds: bank and cash pickup.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class PayoutMethodTypeModel {
    BANK,
    CASH_PICKUP,
}
