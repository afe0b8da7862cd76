/*
 * Holds a document-extracted address that implements Address, using snake_case JSON keys. The raw
 * country string is converted to a CountryModel constant at construction, and that result is
 * transient, so only the string is serialized.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class DocumentExtractedAddressModel(
  @SerialName("line_1") override val line1: String?,

  @SerialName("line_2") override val line2: String?,

  @SerialName("postal_code") override val postalCode: String?,

  @SerialName("city") override val city: String?,

  @SerialName("state") override val state: String?,

  @SerialName("country") val countryString: String?,

  @Transient override val country: CountryModel? = countryString.let { string ->
    if (string != null) {
      try {
        // Matches constant names exactly and case-sensitively, so a name that matches no constant
        // throws.
        enumValueOf<CountryModel>(string)
      } catch (t: Throwable) {
        AlvLogger.e(t)
        // Unknown names are logged and give a null country instead of failing construction.
        null
      }
    } else {
      null
    }
  }
) : Address
