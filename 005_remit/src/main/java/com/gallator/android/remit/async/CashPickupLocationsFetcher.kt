/*
 * Fetches cash pickup locations for one city, optionally filtered by network, and decodes them as
 * ListCashPickupLocationsResponse. It returns the locations list as AlResponse.Success, or
 * AlResponse.Error with the mapped exception. The request goes through controller.apiClient rather
 * than a repository field.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.core.ListCashPickupLocationsResponse

class CashPickupLocationsFetcher(
    private val controller: RemitServiceImpl,
    private val sessionToken: String,
    private val cityUuid: String,
    private val network: String?,
) {
    /**
     * The call, the decode and the DataDecodeError throw all run inside the
     * Utils.safeCallAlResponse block, so that block, not execute itself, is where a thrown error
     * first surfaces.
     */
    suspend fun execute() = Utils.safeCallAlResponse {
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
                    // The exception is logged here because the DataDecodeError thrown below does
                    // not carry it as a cause.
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
}
