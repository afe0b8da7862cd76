/*
 * Payout method kinds that PayoutMethodModel resolves type strings against by exact constant name.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class PayoutMethodTypeModel {
    ADDRESS,
    BANK,
    CARD,
    CASH_PICKUP_LOCATION,
    ELECTRONIC_WALLET;
}
