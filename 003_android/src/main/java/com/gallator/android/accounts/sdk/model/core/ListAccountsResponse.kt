/*
 * Wraps the account details list decoded by kotlinx.serialization.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import kotlinx.serialization.Serializable

/**
 * If the input has no accounts key, decoding yields an empty list.
 */
@Serializable
data class ListAccountsResponse(
    val accounts: List<AccountDetailsModel> = emptyList()
)
