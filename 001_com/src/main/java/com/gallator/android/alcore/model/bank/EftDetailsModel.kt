/*
 * Serializable value holding a bank account's transit number, institution code and only the last
 * four account-number digits, each under a snake_case JSON key.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class EftDetailsModel(
    @SerialName("transit_number")
    val transitNumber: String,
    @SerialName("institution_code")
    val institutionCode: String,
    @SerialName("account_number_last_4")
    val accountNumberLast4: String
)
