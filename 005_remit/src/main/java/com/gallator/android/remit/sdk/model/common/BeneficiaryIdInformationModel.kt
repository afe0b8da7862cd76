/*
 * Describes a beneficiary's identity document in its serialized form: the last four ID characters,
 * the ID type text, the issuing country and an optional expiry date; the type text is also parsed
 * into an enum.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class BeneficiaryIdInformationModel(
    @SerialName("id_number_last_4")
    val idNumberLastFour: String,
    @SerialName("id_type")
    val idTypeString: String,
    @Transient
    val idType: BeneficiaryIdInformationTypeModel? = try {
        /**
         * valueOf needs an exact constant name, so unknown text throws, is logged and leaves
         * idType null.
         */
        BeneficiaryIdInformationTypeModel.valueOf(idTypeString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("country_of_issuance")
    val countryOfIssuance: CountryModel,
    @SerialName("expiration_date")
    val expirationDate: String?
)
