/*
 * Creates a remittance from a wallet. The RemittanceRequest is serialized to a JSON string and
 * sent with the session token and wallet id. A successful response body is decoded back into a
 * RemittanceModel, and network errors become AlResponse.Error through toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.RemittanceRequest
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel

class RemittanceRequestJob(
  private val request: RemittanceRequest,
  private val client: RemitServices,
  private val sessionToken: String,
  private val walletUuid: String
) {

  suspend operator fun invoke(): AlResponse<RemittanceModel> = when (val response =
      client.remitApi.createRemittance(
          sessionToken, walletUuid,
          JsonConverter.JSON_BUILDER.encodeToString(RemittanceRequest.serializer(), request)
      )) {
    is Resource.Success -> {
      // A body that cannot be decoded is logged and reported as a decode error
      val model = try {
        JsonConverter.JSON_BUILDER.decodeFromString(RemittanceModel.serializer(), response.data)
      } catch (e: Throwable) {
        AlvLogger.e(e)
        null
      }
      // A decode failure throws DataDecodeError out of invoke instead of returning
      // AlResponse.Error, so callers see an exception rather than an Error value.
      AlResponse.Success(model ?: throw DataDecodeError())
    }
    is Resource.Error -> AlResponse.Error(response.exception.toMapper())
  }
}
