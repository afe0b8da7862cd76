/*
 * Runs an account update through UpdateAccountLambda inside Utils.safeCallAlResponse, using the
 * repository of the given AccountsServiceImpl. It returns the resulting AlResponse directly and
 * leaves thread choice and result handling to the caller.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateRequest
import com.gallator.android.alcore.utils.Utils

internal class UpdateAccountCoroutine(
    private val context: AccountsServiceImpl,
    private val accountUuid: String,
    private val sessionToken: String,
    private val request: AccountUpdateRequest
) {

    suspend operator fun invoke() =
        Utils.safeCallAlResponse {
            UpdateAccountLambda(
                request = request,
                repository = context.repository,
                accountUuid = accountUuid,
                sessionToken = sessionToken
            ).invoke()
        }
}
