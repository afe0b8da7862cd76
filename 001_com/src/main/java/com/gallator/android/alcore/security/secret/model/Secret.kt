/*
 * Serializable record of four required string fields; decoding fails if any of their keys is
 * missing.
 */
package com.gallator.android.alcore.security.secret.model

import kotlinx.serialization.Serializable

@Serializable
data class Secret(
    val sfClientId: String,
    val sfBeaconId: String,
    val mlCustomerId: String,
    val mlVerifyUrl: String
)
