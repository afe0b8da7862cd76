/*
 * Fetches one account by decoding the repository's response for the given session token and
 * account uuid. The call is wrapped in Utils.safeCallAlResponse and its result is returned
 * unchanged, with no callback and no thread switch.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.utils.Utils

internal class FetchAccountTask(
    private val context: AccountsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
) {

    suspend fun execute() =
        Utils.safeCallAlResponse {
            AccountResponseDecoder(
                owner = context.repository,
                sessionToken = sessionToken,
                accountUuid = accountUuid
            ).invoke()
        }
}
