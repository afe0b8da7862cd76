/*
 * Declares one Retrofit endpoint, a suspending POST that sends an encrypted body to the alcore
 * path and returns the encrypted reply inside a Response, so callers can check the HTTP status.
 */
package com.gallator.android.alcore.network

import com.gallator.android.alcore.security.EncryptionBaseRequest
import network.response.ApiEncryptedBody
import retry.MaxRetry
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface APIRequests {

    companion object {
        const val AUTH_HEADER = "Authorization"
        /**
         * The leading slash makes Retrofit resolve this path against the base URL's host root,
         * dropping any path on the base URL.
         */
        const val ALCORE_URL = "/alcore"
        const val USER_AGENT_HEADER = "User-Agent"
        const val UNIQUE_REQUEST_ID_HEADER = "Alv-Request-Id"
        const val VERSION = "Version"
    }

    @Headers(
        "Content-Type: application/json",
        "Keep-Alive: timeout=10, max=1000",
        "Connection: keep-alive"
    )
    @MaxRetry(max = 3)
    @POST(ALCORE_URL)
    suspend fun postToGallatorApi(
            @Header(AUTH_HEADER) token: String,
            @Header(USER_AGENT_HEADER) userAgent: String,
            @Header(UNIQUE_REQUEST_ID_HEADER) requestUniqueId: String,
            @Header(VERSION) version: String?,
            @Body body: EncryptionBaseRequest
    ): Response<ApiEncryptedBody>
}
