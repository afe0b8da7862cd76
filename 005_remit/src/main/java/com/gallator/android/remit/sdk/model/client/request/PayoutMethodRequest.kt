/*
 * Models one payout method as a serializable request body, pairing an external identifier and
 * primary flag with full method details and optional country, currency and label.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodFullDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must supply externalId, primary and payoutMethodDetails, while the other three fields
 * default to null; the SerialName keys set snake_case wire names.
 */
@IncludeSource
@Serializable
data class PayoutMethodRequest(
    @SerialName("external_id") val externalId: String,
    val primary: Boolean,
    val country: CountryModel? = null,
    val currency: CurrencyModel? = null,
    val label: String? = null,
    @SerialName("payout_method_details") val payoutMethodDetails: PayoutMethodFullDetailsModel,
)
