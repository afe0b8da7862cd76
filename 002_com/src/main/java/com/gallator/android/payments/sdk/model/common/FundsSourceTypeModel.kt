/*
 * Four kinds of funds source: CASH, BANK_PM, CARD_PM and WALLET.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class FundsSourceTypeModel {
    CASH, BANK_PM, CARD_PM, WALLET
}
