/*
 * Carries a receipt origin's first and last name, email address and nested StoreAddressModel,
 * each read from the snake_case JSON key named in its SerialName.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
public data class ReceiptOriginModel(
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("email_address") val emailAddress: String,
    @SerialName("address") val address: StoreAddressModel,
)
