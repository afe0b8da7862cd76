/*
 * Serializable record of a nested Certificate, read from the JSON key certificate rather than
 * cert, plus an endpoint string.
 */
package com.gallator.android.alcore.security.secret.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSecret(
    @SerialName("certificate") val cert: Certificate,
    val endpoint: String,
)
