package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

/**
 * Data class representing the details of an issued card.
 *
 * @property cardUuid The UUID of the card.
 * @property productId The ID of the card product.
 * @property type The type of the card.
 * @property status The status of the card.
 * @property balance The balance on the card.
 * @property cardImage The image of the card.
 * @property shippingAddress The shipping address for the card.
 * @property authRules The auth rules for the card.
 * @property customFields The custom fields for the card.
 * @property metadata Any additional metadata for the card.
 * @property serviceFee The service fee for the card.
 * @property blocked Whether the card is blocked.
 */
@IncludeSource
data class IssuedCardDetails(
    @Json(name = "card_uuid")
    var cardUuid: String,

    @Json(name = "product_id")
    var productId: String,

    @Json(name = "type")
    var type: CardType,

    @Json(name = "status")
    var status: CardStatus,

    @Json(name = "balance")
    var balance: Int,

    @Json(name = "card_image")
    var cardImage: String = "",

    @Json(name = "shipping_address")
    var shippingAddress: ShippingAddress? = null,

    @Json(name = "auth_rules")
    var authRules: AuthRules? = null,

    @Json(name = "custom_fields")
    var customFields: CustomFields? = null,

    @Json(name = "metadata")
    var metadata: Map<String, Any>? = null,

    @Json(name = "service_fee")
    var serviceFee: ServiceFee? = null,

    @Json(name = "blocked")
    var blocked: Boolean = false,
)
