/*
 * Searches the cash loading locations near a postal code, a point or an address and returns them as
 * an AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel
import com.gallator.android.payments.sdk.model.core.ListCashLoadingLocationsResponse

/**
 * Implementing suspend () -> AlResponse lets an instance be passed wherever a suspending function
 * of that type is expected, and each call runs a fresh search.
 */
internal class CashLoadingLocationsCall(
    private val repository: PaymentsApiHolder,
    private val token: String,
    private val postalCode: String?,
    private val latitude: String?,
    private val longitude: String?,
    private val radius: Double?,
    private val address: String?,
    private val limit: Int?,
    private val storeNetworkId: String?,
) : suspend () -> AlResponse<List<CashLoadingLocationModel>> {
    override suspend fun invoke(): AlResponse<List<CashLoadingLocationModel>> {
        // The arguments are positional, and postalCode, latitude, longitude and address are all
        // String?, so reordering them still compiles but sends the wrong fields. Nulls go to the
        // API unchanged, and nothing here checks that any search criterion is set.
        val resource = repository.api.listCashLoadLocations(
            token, postalCode, latitude, longitude, radius, address, limit, storeNetworkId
        )
        return when (resource) {
            is Resource.Success -> {
                // A decode failure of any kind is logged and becomes a DataDecodeError, which is
                // thrown out of invoke instead of returned.
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(ListCashLoadingLocationsResponse.serializer(), resource.data)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                AlResponse.Success(response.cashLoadingLocations)
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
