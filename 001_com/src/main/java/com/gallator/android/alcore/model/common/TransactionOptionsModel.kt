/*
 * Wraps optional payment options under the JSON key payment_options; an absent key leaves the
 * field null.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class TransactionOptionsModel(
    @SerialName("payment_options")
    val paymentOptions: PaymentOptionsModel? = null
)
