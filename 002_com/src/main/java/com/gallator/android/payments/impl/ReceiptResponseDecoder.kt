/*
 * Requests a receipt by token and transactionUuid and converts the Resource into an AlResponse.
 * On success, the body decodes straight into ReceiptModel, which is returned whole rather than
 * unwrapped from a field as in DepositCheckResponseDecoder. On error, the exception is mapped with
 * toMapper.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.ReceiptModel

class ReceiptResponseDecoder(
    private val repository: PaymentsApiHolder,
    private val token: String,
    private val transactionUuid: String,
) {

    /**
     * Nothing here catches exceptions, so any failure of the API call itself also reaches the
     * caller.
     */
    suspend operator fun invoke() =
        when (val raw = repository.api.getTransactionReceipt(
            token,
            transactionUuid,
        )) {
            is Resource.Success -> {
                // Decoding failures are logged and treated as a missing body
                val res = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        ReceiptModel.serializer(),
                        raw.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                // A failed decode is logged first and then raised as DataDecodeError out of
                // invoke.
                AlResponse.Success(res ?: throw DataDecodeError())
            }
            is Resource.Error -> {
                AlResponse.Error(raw.exception.toMapper())
            }
        }
}
