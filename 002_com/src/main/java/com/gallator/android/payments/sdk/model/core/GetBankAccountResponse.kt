/*
 * Decodes a response holding one bank account under the snake_case "bank_account" key, not the
 * property name.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBankAccountResponse(
    @SerialName("bank_account")
    val bankAccount: BankAccountModel
) {
}
