/*
 * Sends one address request to the service's validateAddress call and returns whatever
 * Utils.safeCallAlResponse yields for it.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AddressRequest
import com.gallator.android.alcore.utils.Utils

/**
 * Submits the address request through the accounts service.
 */
internal class AddressSubmitCoroutine(
    private val viewModel:    AccountContext,
    private val accountId:    String,
    private val token:        String,
    private val addressReq:   AddressRequest,
) {
    /**
     * Nothing is retried or cached; each run makes one service call.
     */
    suspend fun run() = Utils.safeCallAlResponse { continuationContext ->
        viewModel.service.validateAddress(token, accountId, addressReq, continuationContext)
    }
}
