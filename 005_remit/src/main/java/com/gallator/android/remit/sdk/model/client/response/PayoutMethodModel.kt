/*
 * Maps a payout method response from JSON with snake_case keys, keeping the country, currency and
 * status as raw strings. Each raw string also gets a transient typed field, filled by a default
 * initializer through valueOf when the object is built.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodDetailsModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodStatusModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class PayoutMethodModel(
    @SerialName("payout_method_uuid")
    val payoutMethodUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("beneficiary_uuid")
    val beneficiaryUuid: String,
    @SerialName("country")
    val countryString: String,
    @Transient
    val country: CountryModel? = try {
        /**
         * This default can read countryString only because that parameter is declared before it.
         * Being transient, the field is never encoded and is recomputed from the string on each
         * decode.
         */
        CountryModel.valueOf(countryString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("currency")
    val currencyString: String,
    @Transient
    val currency: CurrencyModel? = try {
        // Same pattern as country: currency is derived from currencyString.
        CurrencyModel.valueOf(currencyString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("label")
    val label: String?,
    @SerialName("status")
    val statusString: String,
    @Transient
    val status: PayoutMethodStatusModel? = try {
        // Same pattern: status is derived from statusString.
        PayoutMethodStatusModel.valueOf(statusString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("primary")
    val primary: Boolean,
    @SerialName("payout_method_details")
    val payoutMethodDetails: PayoutMethodDetailsModel,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String
)
