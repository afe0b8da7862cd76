/*
 * Decodes a JSON body whose banks_details array holds the supported banks; if that key is missing,
 * the list is empty.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListSupportedBanksResponse(
    @SerialName("banks_details")
    val supportedBanks: List<BankDetailsModel> = emptyList(),
)
