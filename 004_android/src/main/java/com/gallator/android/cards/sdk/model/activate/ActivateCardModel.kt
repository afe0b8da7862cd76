/*
 * Request body for card activation. It pairs the card's last four digits and expiration date with
 * its security code and PIN, all sent as strings.
 */
package com.gallator.android.cards.sdk.model.activate

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class ActivateCardModel(
    @Json(name = "last_4")
    var last4: String,
    @Json(name = "pin")
    var pin: String,
    @Json(name = "security_code")
    var securityCode: String,
    @Json(name = "expiration_date")
    var expirationDate: String
)
