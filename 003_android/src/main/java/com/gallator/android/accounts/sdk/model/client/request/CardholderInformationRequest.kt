package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cardholder section of an account update, keyed as CardholderInformationDetailsModel; every
 * field is optional so only the parts that change are sent.
 */
@IncludeSource
@Serializable
data class CardholderInformationRequest(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    @SerialName("email_address") val emailAddress: String? = null,
)
