/*
 * Holds a cardholder's name, birth date and email as serializable data, mapping snake_case JSON
 * keys onto Kotlin properties.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class CardholderInformationDetailsModel(
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("middle_name")
    val middleName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("date_of_birth")
    val dateOfBirth: String?,
    @SerialName("email_address")
    val emailAddress: String?
)
