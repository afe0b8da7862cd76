package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * {"load_supported": true,
 * "withdraw_supported": false
 * }
 */
@IncludeSource
@Serializable
data class CardFlagsModel(
    @SerialName("load_supported")
    val loadSupported: Boolean = true,
    @SerialName("withdraw_supported")
    val withdrawSupported: Boolean = false,
)
