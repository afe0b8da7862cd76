/*
 * Enumerates the refund method values, from bank credit through to wallet.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class RefundMethodModel {
    BANK_CREDIT,
    BANK_PM,
    CARD_PM,
    CHECK,
    CASH,
    PAYMENT_INSTRUMENT,
    WALLET
}
