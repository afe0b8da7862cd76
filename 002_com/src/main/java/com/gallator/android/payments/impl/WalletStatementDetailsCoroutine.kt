/*
 * Fetches one wallet statement's details from the API and turns the raw Resource result into an
 * AlResponse. A success body is decoded as WalletStatementDetailsModel, and a failed call is
 * mapped into AlResponse.Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.WalletStatementDetailsModel
import com.gallator.android.payments.sdk.model.common.WalletStatementScopeModel

internal suspend fun PaymentsApiHolder.walletStatementDetailsCoroutine(
    sessionToken: String,
    walletUuid: String,
    monthYear: String,
    scope: WalletStatementScopeModel?,
): AlResponse<WalletStatementDetailsModel> {
    // A null scope sends null; otherwise the enum constant's name is sent as the scope value.
    return when (val r = api.getWalletStatement(sessionToken, walletUuid, monthYear, scope?.name)) {
        is Resource.Success -> {
            // Decoding failures are logged and reported as DataDecodeError
            val decoded = try {
                JsonConverter.JSON_BUILDER.decodeFromString(WalletStatementDetailsModel.serializer(), r.data)
            } catch (e: Throwable) {
                AlvLogger.e(e)
                // Any Throwable from decoding becomes null here, so a bad body ends in a thrown
                // DataDecodeError rather than an AlResponse.Error.
                null
            }
            decoded?.let {
                AlResponse.Success(it)
            } ?: throw DataDecodeError()
        }

        is Resource.Error -> AlResponse.Error(r.exception.toMapper())
    }
}
