/*
 * Models a receipt service fee decoded from JSON; the transient currency is derived from the raw
 * string at construction and never serialized.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class ReceiptServiceFeeModel(
    @SerialName("utx_uuid") val utxUuid: String,
    @SerialName("amount") val amount: Long,
    @SerialName("currency") val currencyString: String,
    // Parsed from currencyString; null when it names no known currency
    @Transient val currency: CurrencyModel? = try {
        /**
         * Matches the exact enum constant name, so a string in different case yields null.
         */
        enumValueOf<CurrencyModel>(currencyString)
    } catch (e: Throwable) {
        // The error is logged instead of thrown, so an unknown code never fails decoding.
        AlvLogger.e(e)
        null
    },
    @SerialName("description") val description: String,
)
