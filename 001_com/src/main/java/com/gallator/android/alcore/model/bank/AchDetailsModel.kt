/*
 * Serializable ACH bank details. Only the raw type string is serialized, and a typed account type
 * is derived from it when the object is constructed or decoded.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class AchDetailsModel(
    @SerialName("routing_number")
    val routingNumber: String,
    @SerialName("account_number_last_4")
    val accountNumberLast4: String,
    @SerialName("type")
    val typeString: String?,
    // Parsed from typeString; null when it is missing or not a known account type.
    @Transient
    val type: BankAccountTypeModel? = typeString?.let {
        try {
            // The match is by exact constant name, so differences in case or spelling throw
            // instead of mapping.
            enumValueOf<BankAccountTypeModel>(typeString)
        } catch (error: Throwable) {
            AlvLogger.e(error)
            null
        }
    },
)
