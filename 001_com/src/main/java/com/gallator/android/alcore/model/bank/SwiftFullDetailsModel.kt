/*
 * Holds a bank account's SWIFT details as a serializable data class, mapping snake_case JSON keys
 * to camelCase properties.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type has a default value, so code that builds this model must still pass bankCode,
 * branchCode and bankUuid, even as null.
 */
@IncludeSource
@Serializable
data class SwiftFullDetailsModel(
    @SerialName("bic") val bic: String,
    @SerialName("account_number") val accountNumber: String,
    @SerialName("bank_code") val bankCode: String?,
    @SerialName("branch_code") val branchCode: String?,
    @SerialName("type") val type: BankAccountTypeModel? = null,
    @SerialName("bank_uuid") val bankUuid: String?
)
