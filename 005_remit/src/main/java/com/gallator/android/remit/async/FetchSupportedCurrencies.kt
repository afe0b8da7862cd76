/*
 * Fetches the supported payout method currencies with a raw GET through NetworkBuilder rather than
 * a remitApi method. The call passes the session token, a null second argument, the path and
 * remitApi's apiVersion. A Success body is decoded whole into SupportedCurrenciesModel and
 * returned. A Resource.Error is mapped to AlResponse.Error.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel

internal suspend inline fun RemitServices.fetchSupportedCurrencies(
    sessionToken: String
): AlResponse<SupportedCurrenciesModel> {
    return when (val response = NetworkBuilder.request(
        sessionToken,
        null,
        "GET",
        "/fx/supported-payout-method-currencies",
        remitApi.apiVersion
    )) {
        is Resource.Success -> {
            // A body that cannot be decoded is logged and reported as DataDecodeError
            val decoded = try {
                JsonConverter.JSON_BUILDER.decodeFromString(
                    SupportedCurrenciesModel.serializer(), response.data
                )
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
            // Unlike the bank fetch, this returns the whole decoded model rather than one of its
            // fields. A decode failure throws DataDecodeError to the caller.
            if (decoded != null) AlResponse.Success(decoded) else throw DataDecodeError()
        }
        is Resource.Error -> {
            AlResponse.Error(response.exception.toMapper())
        }
    }
}
