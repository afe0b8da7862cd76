/*
 * Fetches a single cash pickup location by its id and returns it as an AlResponse. The raw success
 * data is decoded as a CashPickupLocationResponse, and its cashPickupLocation becomes the success
 * value. A network Resource.Error is converted through toMapper() into AlResponse.Error.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel
import com.gallator.android.remit.sdk.model.core.CashPickupLocationResponse

internal class CashPickupLocationFetcher(
    private val repository: RemitServices,
    private val accessToken: String,
    private val pickupLocationId: String
) {
    suspend fun fetch(): AlResponse<CashPickupLocationModel> {
        val result = repository.remitApi.getCashPickupLocation(accessToken, pickupLocationId)
        return when (result) {
            is Resource.Success -> {
                // A decode exception is logged and yields null, and the elvis then throws
                // DataDecodeError. A success body that cannot be decoded therefore surfaces as an
                // exception, not as an AlResponse.Error.
                val response = try {
                    JsonConverter.JSON_BUILDER.serializersModule
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        CashPickupLocationResponse.serializer(),
                        result.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                response?.let {
                    AlResponse.Success(it.cashPickupLocation)
                } ?: throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(result.exception.toMapper())
        }
    }
}
