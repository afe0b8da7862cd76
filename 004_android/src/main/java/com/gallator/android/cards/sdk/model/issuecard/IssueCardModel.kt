/*
 * Describes a card-issuing request that Moshi maps to snake_case JSON keys. It combines the
 * required external and product identifiers with optional extras: a starting balance, a
 * ShippingAddress, auth rules, custom fields, a service fee and free-form metadata.
 */
package com.gallator.android.cards.sdk.model.issuecard

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.cards.sdk.model.common.AuthRules
import com.gallator.android.cards.sdk.model.common.CustomFields
import com.gallator.android.cards.sdk.model.common.ServiceFee
import com.gallator.android.cards.sdk.model.common.ShippingAddress
import com.squareup.moshi.Json

/**
 * Only externalId and productId lack defaults, so IssueCardModel(externalId, productId) is a
 * complete minimal request. initialBalance is a whole-number Int. Metadata values are typed Any,
 * so their runtime types decide how they serialize.
 */
@IncludeSource
data class IssueCardModel(
    @Json(name = "external_id")      var externalId: String,
    @Json(name = "product_id")       var productId: String,
    @Json(name = "initial_balance")  var initialBalance: Int? = null,
    @Json(name = "shipping_address") var shippingAddress: ShippingAddress? = null,
    @Json(name = "auth_rules")       var authRules: AuthRules? = null,
    @Json(name = "custom_fields")    var customFields: CustomFields? = null,
    @Json(name = "service_fee")      var serviceFee: ServiceFee? = null,
    @Json(name = "metadata")         var metadata: Map<String, Any>? = null
)
