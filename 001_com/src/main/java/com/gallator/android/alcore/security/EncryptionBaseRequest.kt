/*
 * Serializable record of three required strings; @SerialName keeps the JSON keys k, p and i even
 * if the properties are renamed.
 */
package com.gallator.android.alcore.security

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EncryptionBaseRequest(
    @SerialName("k") val k: String,
    @SerialName("p") val p: String,
    @SerialName("i") val i: String
)
