/*
 * Holds a decoded JSON body whose "dossiers" array becomes a list of DossierDetailsModel entries.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the "dossiers" key is missing, decoding gives an empty list instead of failing.
 */
@Serializable
data class ListDossiersResponse(
    @SerialName("dossiers")
    val dossiers: List<DossierDetailsModel> = listOf(),
)
