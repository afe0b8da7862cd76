/*
 * Holds one dossier as a kotlinx serializable record; snake_case JSON keys map to nullable,
 * defaulted properties, so absent keys still decode.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing real_time_verification decodes as false, not null, and only countryOfIssuance is var,
 * so it can be reassigned after decoding.
 */
@Serializable
internal data class DossierModel(
    @SerialName("external_id")
    val externalId: String? = null,
    @SerialName("primary")
    val primary: Boolean? = null,
    @SerialName("real_time_verification")
    val realTimeVerification: Boolean? = false,
    @SerialName("country_of_issuance")
    var countryOfIssuance: CountryModel? = null,
    @SerialName("documents")
    val documents: List<DocumentCaptureDetailsModel>? = null
)
