/*
 * Holds one string mapped to the JSON key "all" by kotlinx serialization; with no default,
 * decoding needs that key.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class MerchantMaxAmountsModel(
    @SerialName("all") val all: String
)
