/*
 * Models a stakeholder's ID details, keeping the serialized issuing-country string alongside a
 * CountryModel parsed from it when constructed.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class StakeholderIdInformationModel(
    @SerialName("id_number_last_4") val idNumberLast4: String,
    @SerialName("id_type") val idType: StakeholderIdDocumentTypeModel,
    @SerialName("country_of_issuance") val countryOfIssuanceString: String?,
    // Parsed from countryOfIssuanceString; null when the code is not a known country
    @Transient
    val countryOfIssuance: CountryModel? = countryOfIssuanceString?.let {
        try {
            // Matching is by exact, case-sensitive constant name; a null string skips parsing
            // entirely.
            enumValueOf<CountryModel>(it)
        } catch (e: Throwable) {
            // Failure is logged, not rethrown, so construction and deserialization still succeed.
            AlvLogger.e(e)
            null
        }
    }
)
