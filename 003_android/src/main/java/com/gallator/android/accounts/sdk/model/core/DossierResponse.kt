/*
 * Wraps one dossier details object under the serialized key "dossier", with no other fields.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding input that lacks "dossier" fails.
 */
@Serializable
internal data class DossierResponse(
    @SerialName("dossier")
    val dossier: DossierDetailsModel,
)
