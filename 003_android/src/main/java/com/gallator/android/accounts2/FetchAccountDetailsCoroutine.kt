/*
 * Runs the repository's getAccountDetails inside Utils.safeCallAlResponse and returns the untyped
 * AlResponse, so the caller must check the type of the Success data.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

internal suspend inline fun fetchAccountDetailsCoroutine(
    context: AccountContext,
    accountKey: String,
    lookupKey: String,
    filterKey: String?
): AlResponse<*> =
    Utils.safeCallAlResponse {
        context.repository.getAccountDetails(accountKey, lookupKey, filterKey)
    }
