/*
 * Holds an issued card dispute's status, status reason and dispute reason, each nullable and read
 * from snake_case JSON keys.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, each key must still be present when decoding, because no field has
 * a default value, though its value may be null.
 */
@IncludeSource
@Serializable
data class IssuedCardDisputeDetailsModel(

    @SerialName("status")
    val status: String?,

    @SerialName("status_reason")
    val statusReason: String?,

    @SerialName("dispute_reason")
    val disputeReason: String?
)
