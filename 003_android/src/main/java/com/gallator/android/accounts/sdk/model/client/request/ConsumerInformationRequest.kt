package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.accounts.sdk.model.common.ConsumerOccupationModel
import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The consumer section of an account update, keyed as ConsumerInformationDetailsModel; every field
 * is optional so only the parts that change are sent.
 */
@IncludeSource
@Serializable
data class ConsumerInformationRequest(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    @SerialName("ssn_last_4") val ssnLast4: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    @SerialName("email_address") val emailAddress: String? = null,
    @SerialName("occupation") val occupation: ConsumerOccupationModel? = null,
)
