/*
 * Defines the serializable body of a check request, mapping each Kotlin property to a snake_case
 * JSON key such as external_id or service_fees.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Service fees are the only optional, mutable field: they default to null and can be set after
 * construction, while every other field is required and fixed once built.
 */
@IncludeSource
@Serializable
internal data class CheckRequest(
    @SerialName("external_id")
    val externalId: String,

    @SerialName("currency")
    val currency: CurrencyModel,

    @SerialName("amount")
    val amount: Long,

    @SerialName("service_fees")
    var checkServiceFees: List<CheckServiceFeeModel>? = null,

    @SerialName("front_image")
    val frontImage: String,

    @SerialName("back_image")
    val backImage: String
)
