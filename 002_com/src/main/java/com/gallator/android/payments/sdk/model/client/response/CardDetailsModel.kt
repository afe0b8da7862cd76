/*
 * Holds one card payment method's details as decoded from JSON by kotlinx.serialization. Each
 * enum-like value arrives as a required raw string, and the @Transient property declared right
 * after it computes the typed value from that string. The order matters: each default may only
 * read parameters declared before it. Status reason is resolved through its model's own converter
 * rather than a lookup by name.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.payments.sdk.model.common.CardBrandModel
import com.gallator.android.payments.sdk.model.common.CardFlagsModel
import com.gallator.android.payments.sdk.model.common.CardStatusModel
import com.gallator.android.payments.sdk.model.common.CardTypeModel
import com.gallator.android.payments.sdk.model.common.PaymentMethodStatusReasonModel
import com.gallator.android.payments.sdk.model.common.ThreeDsOptionsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive

// The transient enum fields are parsed from their raw strings; an unknown value is logged and left null.
@IncludeSource
@Serializable
data class CardDetailsModel(
    @SerialName("payment_method_uuid")
    val paymentMethodUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("account_uuid")
    val accountUuid: String,
    @SerialName("brand")
    val brandString: String,
    @Transient
    val brand: CardBrandModel? = try {
        /**
         * enumValueOf matches only a constant whose name is identical to brandString, including
         * case, and throws IllegalArgumentException on any other string.
         */
        enumValueOf<CardBrandModel>(brandString)
    } catch (e: Throwable) {
        // Catching Throwable logs the failure instead of propagating it, so one odd value does not
        // fail decoding of the whole card.
        AlvLogger.e(e)
        // Callers must handle a null brand even though brandString is always present.
        null
    }
    ,
    @SerialName("type")
    val typeString: String,
    @Transient
    val type: CardTypeModel? = try {
        // Same name-exact lookup as brand, applied to typeString.
        enumValueOf<CardTypeModel>(typeString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    }
    ,
    @SerialName("country")
    val countryString: String,
    @Transient
    val country: CountryModel? = try {
        // The lookup uses the shared core CountryModel, so countryString must match one of its
        // constant names.
        enumValueOf<CountryModel>(countryString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    }
    ,
    @SerialName("last_4")
    val last4: String,
    @SerialName("status")
    val statusString: String,
    @Transient
    val status: CardStatusModel? = try {
        // Status can still end up null even though statusString is required in the payload.
        enumValueOf<CardStatusModel>(statusString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    }
    ,
    @SerialName("status_reason")
    val statusReasonString: String?,
    @Transient
    val statusReason: PaymentMethodStatusReasonModel? = PaymentMethodStatusReasonModel.fromRawValue(statusReasonString)
    ,
    @SerialName("flags")
    val flags: CardFlagsModel?,
    @SerialName("3ds_options")
    val threeDsOptions: ThreeDsOptionsModel?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>?,
    @SerialName("primary")
    val primary: Boolean
)
