/*
 * Holds a bank account's SWIFT details decoded from serialized data, keeping the raw type string
 * and deriving the typed account type from it, which is never itself serialized.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class SwiftDetailsModel(
    @SerialName("bic") val bic: String,
    @SerialName("account_number_last_4") val accountNumberLast4: String,
    @SerialName("bank_code") val bankCode: String?,
    @SerialName("branch_code") val branchCode: String?,
    @SerialName("type") val typeString: String?,
    // Parsed from the raw type string; unknown values are logged and left null
    @Transient val type: BankAccountTypeModel? =
        typeString?.let {
            try {
                // valueOf needs the exact constant name, so a value differing only in letter case
                // also fails.
                BankAccountTypeModel.valueOf(
                    it,
                )
            } catch (e: Throwable) {
                // valueOf throws IllegalArgumentException for names without a matching constant.
                AlvLogger.e(e)
                null
            }
        },
    @SerialName("bank_name") val bankName: String?,
    @SerialName("bank_uuid") val bankUuid: String?,
)
