/*
 * Holds a merchant address decoded from snake_case JSON and exposed as an Address, keeping the
 * country as raw text alongside a resolved CountryModel.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Country is transient, so only the raw string is serialized and country is rebuilt from it
 * whenever an instance is constructed.
 */
@Serializable
@IncludeSource
data class MerchantAddressModel(
  @SerialName("line_1")
  override val line1: String?,

  @SerialName("line_2")
  override val line2: String?,

  @SerialName("postal_code")
  override val postalCode: String?,

  @SerialName("city")
  override val city: String?,

  @SerialName("state")
  override val state: String?,

  @SerialName("country")
  val countryString: String?,

  @Transient
  override val country: CountryModel? = countryString?.let {
    /**
     * A null string gives a null country, and a failed lookup is logged and also gives null, so
     * decoding never fails on the country.
     */
    kotlin.runCatching { CountryModel.valueOf(it) }.onFailure(AlvLogger::e).getOrNull()
  },
) : Address
