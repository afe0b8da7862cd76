/*
 * Makes the barcode-generation network call. The request is encoded to JSON and POSTed to
 * /cash-load/barcode with the api version held by the session store's api. The JSON reply is then
 * decoded and its barcode details returned. Transport failures come back as AlResponse.Error,
 * while an undecodable reply throws DataDecodeError out of fetch. GenerateBarcodeJob runs this
 * call inside Utils.safeCallAlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.BarcodeRequest
import com.gallator.android.payments.sdk.model.client.response.BarcodeDetailsModel
import com.gallator.android.payments.sdk.model.core.GenerateBarcodeResponse

/**
 * Generates barcode
 */
internal class GenerateBarcodeFetcher(
    private val request: BarcodeRequest,
    private val repository: PaymentsApiHolder,
    private val authToken: String,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetch(): AlResponse<BarcodeDetailsModel> {
        val requestBody = JsonConverter.JSON_BUILDER.encodeToString(BarcodeRequest.serializer(), request)
        val apiVersion = repository.api.apiVersion

        return when (val resource = NetworkBuilder.request(authToken, requestBody, "POST", "/cash-load/barcode", apiVersion)) {
            is Resource.Success -> {
                val response = resource.data
                // Any parsing exception is logged and becomes null, so the elvis below throws a
                // single DataDecodeError type whatever the underlying failure was.
                val requestResponse: GenerateBarcodeResponse = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(GenerateBarcodeResponse.serializer(), response)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                AlResponse.Success(requestResponse.barcode)
            }
            is Resource.Error -> {
                // Network errors are returned, not thrown; their exception is converted with
                // toMapper so the result handlers can map it.
                AlResponse.Error(resource.exception.toMapper())
            }
        }
    }
}
