/*
 * Public serializable pair of certificate and identity strings, both required when decoding.
 */
package com.gallator.android.alcore.security.secret.model

import kotlinx.serialization.Serializable

@Serializable
data class Certificate(
    val certificate: String,
    val identity: String,
)
