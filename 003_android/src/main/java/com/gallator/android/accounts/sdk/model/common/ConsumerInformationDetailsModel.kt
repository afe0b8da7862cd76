/*
 * Holds a consumer's personal details as a data class that kotlinx.serialization maps to and from
 * snake_case keys, with the occupation nested as its own model.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so the constructor needs all eight arguments, though any of them may be
 * null.
 */
@Serializable
@IncludeSource
public data class ConsumerInformationDetailsModel public constructor(
  @SerialName("first_name") val firstName: String?,
  @SerialName("middle_name") val middleName: String?,
  @SerialName("last_name") val lastName: String?,
  @SerialName("date_of_birth") val dateOfBirth: String?,
  @SerialName("ssn_last_4") val ssnLast4: String?,
  @SerialName("phone_number") val phoneNumber: String?,
  @SerialName("email_address") val emailAddress: String?,
  @SerialName("occupation") val occupation: ConsumerOccupationDetailsModel?,
)
