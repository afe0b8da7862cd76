/*
 * Calls api.getCheckDeposit with token, walletUuid and checkUuid, and converts the Resource into an
 * AlResponse. A success body is decoded as DepositCheckResponse and its check field is returned.
 * An error's exception is mapped with toMapper. There is no safeCallAlResponse wrapper here, so a
 * decode failure leaves invoke as a thrown exception.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.core.DepositCheckResponse

class DepositCheckResponseDecoder(
    private val repository: PaymentsApiHolder,
    private val token: String,
    private val walletUuid: String,
    private val checkUuid: String,
) {

    /**
     * The return type is inferred from the when branches, so each branch must produce an
     * AlResponse.
     */
    suspend operator fun invoke() =
        when (val raw = repository.api.getCheckDeposit(
            token,
            walletUuid,
            checkUuid
        )) {
            is Resource.Success -> {
                // Decoding failures are logged and treated as a missing body
                val res = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        DepositCheckResponse.serializer(),
                        raw.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                // A null res from the catch becomes a thrown DataDecodeError, which propagates to
                // the caller of invoke.
                AlResponse.Success((res ?: throw DataDecodeError()).check)
            }
            is Resource.Error -> {
                AlResponse.Error(raw.exception.toMapper())
            }
        }
}
