/*
 * Lists the kinds of bank account a model can carry.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class BankAccountTypeModel {
    CHECKING,
    SAVINGS,
    GENERAL_LEDGER,
    LOAN
}
