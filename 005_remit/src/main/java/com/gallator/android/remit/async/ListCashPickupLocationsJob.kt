/*
 * Loads cash pickup locations for a city, optionally filtered by network, and reports the outcome
 * through ListCashPickupLocationsSdkCallback instead of returning it. The request and JSON decode
 * run first, inside Utils.safeCallAlResponse, in the caller's coroutine context. Only afterwards
 * does execute switch to Dispatchers.Main. There it calls either onSuccess with the locations or
 * onEvent with an error pair from controller.errorMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListCashPickupLocationsSdkCallback
import com.gallator.android.remit.sdk.model.core.ListCashPickupLocationsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListCashPickupLocationsJob(
    private val controller: RemitServiceImpl,
    private val sessionToken: String,
    private val cityUuid: String,
    private val network: String?,
    private val callback: ListCashPickupLocationsSdkCallback,
) {
    suspend fun execute() {
        val result = Utils.safeCallAlResponse {
            // This inner result is the raw Resource, and it shadows the outer AlResponse named
            // result declared one line up.
            when (val result = controller.apiClient.remitApi.listCashPickupLocations(
                sessionToken,
                cityUuid,
                network,
            )) {
                is Resource.Success -> {
                    // Decode failures are logged and turned into a DataDecodeError
                    val response = try {
                        JsonConverter.JSON_BUILDER.decodeFromString(
                            ListCashPickupLocationsResponse.serializer(),
                            result.data,
                        )
                    } catch (e: Throwable) {
                        AlvLogger.e(e)
                        null
                    }
                    AlResponse.Success(
                        data = (response ?: throw DataDecodeError()).locations,
                    )
                }

                is Resource.Error -> AlResponse.Error(metadata = result.exception.toMapper())
            }
        }

        // Callback methods are invoked on the main dispatcher, only after the network work has
        // finished.
        withContext(Dispatchers.Main) {
            when (result) {
                is AlResponse.Error -> {
                    // errorMapper splits the error metadata into a message and a metadata value,
                    // and onEvent receives them as two arguments.
                    val (errorMsg, errorMetadata) = controller.errorMapper.toErrorPair(result.metadata)
                    callback.onEvent(errorMsg, errorMetadata)
                }

                is AlResponse.Success -> callback.onSuccess(result.data)
            }
        }
    }
}
