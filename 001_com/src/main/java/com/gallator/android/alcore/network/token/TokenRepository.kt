/*
 * Fetches a camera token by giving the session token and request body to CameraTokenFetcher,
 * together with this repository instance.
 */
package com.gallator.android.alcore.network.token

import camera.token.CameraTokenFetcher
import com.gallator.android.alcore.network.ApiVersion
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

@Suppress("MemberVisibilityCanBePrivate")
internal class TokenRepository {

    suspend fun getCameraToken(
        sessionToken: String,
        body: CameraTokenRequest
    ): AlResponse<String> {
        // The fetch runs inside Utils.safeCallAlResponse, and its AlResponse is returned
        // unchanged.
        val tokenResponse = Utils.safeCallAlResponse {
            CameraTokenFetcher(
                request = body,
                sessionToken = sessionToken,
                repository = this@TokenRepository,
            ).fetch()
        }
        return tokenResponse
    }

    /**
     * Fixed API version string taken from one ApiVersion entry.
     */
    val apiVersion = ApiVersion.V_2021_11_18.version
}
