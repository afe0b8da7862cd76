/*
 * Serializes the account UUID as account_uuid, the request body for fetching a camera token.
 */
package com.gallator.android.alcore.network.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CameraTokenRequest(@SerialName("account_uuid") val accountUuid: String)
