/*
 * Reads a JSON body's bank_accounts array into BankAccountModel items; if the key is absent, the
 * list defaults to empty instead of failing.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListBankAccountsResponse(
    @SerialName("bank_accounts")
    val bankAccounts: List<BankAccountModel> = emptyList()
)
