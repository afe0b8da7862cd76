/*
 * Describes a payment method for kotlinx.serialization, mapping snake_case JSON keys to
 * properties; only the UUID is required, while the type and last four may be null.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class PaymentMethodModel(
    @SerialName("payment_method_uuid") val paymentMethodUuid: String,
    @SerialName("payment_method_type") val paymentMethodType: String?,
    @SerialName("payment_method_last_4") val paymentMethodLast4: String?,
)
