/*
 * Retrofit service declaring a suspending POST of the verification request to a path relative to
 * the client's base URL, returning the raw Response.
 */
package com.gallator.android.alcore.network.melissa

import app.melissa.serial.AssertAddressResponse
import retry.MaxRetry
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MelissaRequests {
  @POST(ENDPOINT)
  @MaxRetry(max = 1)
  suspend fun assertAddress(@Body body: AssertAddressRequest): Response<AssertAddressResponse>

  companion object {
    const val ENDPOINT = "v3/WEB/ContactVerify/doContactVerify"
  }
}
