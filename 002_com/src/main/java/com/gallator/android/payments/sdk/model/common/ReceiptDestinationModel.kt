/*
 * Holds the destination side of a payment receipt read from JSON, including the recipient's name,
 * address, payment and payout methods, amount and currency text, and turns that text into a
 * CurrencyModel when the object is built.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * destinationCurrency is transient, so it is never written and is always rebuilt from
 * destinationCurrencyString on decode.
 */
@IncludeSource
@Serializable
data class ReceiptDestinationModel(
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("address")
    val address: StoreAddressModel?,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethodModel?,
    @SerialName("payout_method")
    val payoutMethod: PayoutMethodModel?,
    @SerialName("destination_amount")
    val destinationAmount: Long?,
    @SerialName("destination_currency")
    val destinationCurrencyString: String?,
    @Transient
    val destinationCurrency: CurrencyModel? = destinationCurrencyString?.let {
        /**
         * An unknown currency code is logged and becomes null rather than failing the decode.
         */
        try { CurrencyModel.valueOf(it) } catch (e: Throwable) { AlvLogger.e(e); null }
    }
)
