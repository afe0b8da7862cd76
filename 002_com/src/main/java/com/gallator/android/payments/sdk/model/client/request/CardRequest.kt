/*
 * Holds the card details sent in a client request, serialized with kotlinx.serialization under
 * snake_case JSON keys such as "pan", "exp_month" and "3ds_options". The primary constructor is
 * deprecated because it still takes the postal code. The secondary constructor passes its
 * arguments through and fills that slot with null, so callers give location only through the
 * billing address.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.BillingAddressModel
import com.gallator.android.payments.sdk.model.common.ThreeDsOptionsRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Only externalId, pan, expMonth, expYear and securityCode are required; every other field
 * defaults to null. Metadata values are JsonPrimitive, so each entry holds a string, number,
 * boolean or null rather than a nested object.
 */
@IncludeSource
@Serializable
data class CardRequest @Deprecated("Use Billing Address constructor instead") constructor(
    @SerialName("external_id")
    val externalId: String,
    @SerialName("pan")
    val pan: String,
    @SerialName("exp_month")
    val expMonth: String,
    @SerialName("exp_year")
    val expYear: String,
    @Deprecated("New: Please use the billingAddress field instead")
    @SerialName("postal_code")
    val postalCode: String? = null,
    @SerialName("billing_address")
    val billingAddress: BillingAddressModel? = null,
    @SerialName("name_on_card")
    val nameOnCard: String? = null,
    @SerialName("security_code")
    val securityCode: String,
    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>? = null,
    @SerialName("3ds_options")
    val threeDsOptions: ThreeDsOptionsRequestModel? = null,
    @SerialName("primary")
    val primary: Boolean? = null
) {
    // Billing address constructor: leaves the deprecated postal code unset.
    constructor(
        externalId: String,
        pan: String,
        expMonth: String,
        expYear: String,
        billingAddress: BillingAddressModel? = null,
        nameOnCard: String? = null,
        securityCode: String,
        metadata: Map<String, JsonPrimitive>? = null,
        threeDsOptions: ThreeDsOptionsRequestModel? = null,
        primary: Boolean? = null
    ) : this(
        externalId,
        pan,
        expMonth,
        expYear,
        null,
        billingAddress,
        nameOnCard,
        securityCode,
        metadata,
        threeDsOptions,
        primary
    )
}
