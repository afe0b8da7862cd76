/*
 * Serializable record of a nullable payload string plus required method and endpoint strings.
 */
package com.gallator.android.alcore.security

import kotlinx.serialization.Serializable

@Serializable
internal data class EncryptionBaseModel(
    val payload: String?,
    val method: String,
    val endpoint: String
)
