package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.alcore.utils.Utils

/**
 * Returns the response instead of calling back; the caller must handle both success and error.
 */
internal class AddressUpdateRequestCoroutine(
    private val repository: AccountsServiceImpl,
    private val accountId: String,
    private val sessionId: String,
    private val addressId: String,
    private val request: AddressUpdateRequest
) {

    suspend operator fun invoke() =
        Utils.safeCallAlResponse {
            UpdateAddressLambda(
                request = request,
                repository = repository.repository,
                accountId = accountId,
                customerId = sessionId,
                addressId = addressId
            ).invoke()
        }
}
