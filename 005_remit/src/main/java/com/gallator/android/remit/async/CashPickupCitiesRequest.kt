/*
 * Fetches the cash pickup cities of a country, optionally narrowed by state and city, through
 * repository.remitApi. It decodes the raw body as ListCashPickupCitiesResponse and hands back only
 * its cities list. A Resource.Error becomes AlResponse.Error with the exception mapped by
 * toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.core.ListCashPickupCitiesResponse

/**
 * Lists cash pickup cities for a country, and returns the AlResponse directly.
 */
class CashPickupCitiesRequest(
    private val repository: RemitServices,
    private val sessionToken: String,
    private val country: CountryModel,
    private val state: String?,
    private val city: String?,
) {
    suspend fun execute() = when (
        val result = repository.remitApi.listCashPickupCities(
            sessionToken,
            country,
            state,
            city,
        )
    ) {
        is Resource.Success -> {
            // Decode failures are logged and turned into a DataDecodeError
            val response = try {
                // result.data is parsed with the shared JSON_BUILDER, and any Throwable, not only
                // a serialization error, falls into the catch.
                JsonConverter.JSON_BUILDER.decodeFromString(
                    ListCashPickupCitiesResponse.serializer(),
                    result.data,
                )
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
            // A failed decode leaves response null, so DataDecodeError is thrown straight out of
            // execute, because nothing here wraps it.
            AlResponse.Success(
                data = (response ?: throw DataDecodeError()).cities,
            )
        }

        is Resource.Error -> AlResponse.Error(metadata = result.exception.toMapper())
    }
}
