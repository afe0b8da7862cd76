/*
 * Holds nullable wire transfer fields; the two originator fields are serialized under snake_case
 * JSON keys, while omad and imad keep their names.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class WireTransferDetailsModel(
    val omad: String?,
    val imad: String?,
    @SerialName(value = "originator_name") val originatorName: String?,
    @SerialName(value = "originator_account") val originatorAccount: String?,
)
