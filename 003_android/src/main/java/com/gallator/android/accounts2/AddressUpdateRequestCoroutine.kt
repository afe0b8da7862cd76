/*
 * Runs the same UpdateAddressLambda call as the callback-based address flow but returns the
 * AlResponse from Utils.safeCallAlResponse to the caller. It does not switch threads or call any
 * callback, so the caller handles success and error.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.alcore.utils.Utils

internal class AddressUpdateRequestCoroutine(
    private val context: AccountsServiceImpl,
    private val accountUuid: String,
    private val sessionToken: String,
    private val addressUuid: String,
    private val request: AddressUpdateRequest
) {

    suspend operator fun invoke() =
        Utils.safeCallAlResponse {
            UpdateAddressLambda(
                request = request,
                repository = context.repository,
                accountUuid = accountUuid,
                sessionToken = sessionToken,
                addressUuid = addressUuid
            ).invoke()
        }
}
