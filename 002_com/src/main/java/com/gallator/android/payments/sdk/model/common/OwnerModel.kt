/*
 * Carries two optional identifiers mapped to snake_case JSON keys; each defaults to null, so JSON
 * missing either key still decodes.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class OwnerModel(
    @SerialName("account_uuid") val accountUuid : String? = null,
    @SerialName("wallet_uuid") val walletUuid : String? = null
)
