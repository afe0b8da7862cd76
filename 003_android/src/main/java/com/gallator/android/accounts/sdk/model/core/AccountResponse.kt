/*
 * Wraps one account details object under the serialized key "account", with no other fields.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding input that lacks "account" fails.
 */
@Serializable
internal data class AccountResponse(
    @SerialName("account")
    val account: AccountDetailsModel,
)
