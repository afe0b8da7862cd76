/*
 * Holds two serializable bank capability flags, loading and withdrawing; each defaults to false
 * when its key is missing from the input.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class BankFlagsModel(
    @SerialName("load_supported") val loadSupported: Boolean = false,
    @SerialName("withdraw_supported") val withdrawSupported: Boolean = false,
)
