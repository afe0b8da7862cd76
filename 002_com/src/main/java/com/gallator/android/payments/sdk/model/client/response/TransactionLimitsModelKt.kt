/*
 * Looks up the limits entry for one transaction type in a list.
 */
@file:JvmName("TransactionLimitsModelKt")

package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.model.common.TransactionTypeModel

public fun List<TransactionLimitsModel>.limits(transactionType: TransactionTypeModel): TransactionLimitsModel? {
    // find returns the first match, so any later duplicates are ignored, and an empty list or no
    // match gives null.
    return this.find { it.transactionType == transactionType }
}
