/*
 * Runs the repository's getAccountDetailsV3 inside Utils.safeCallAlResponse and hands that
 * AlResponse straight back to the caller, invoking no callback; a null accountLookup is passed on
 * unchanged.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

internal suspend inline fun fetchAccountCoroutine(
    context: AccountContext,
    accountKey: String,
    accountLookup: String?
): AlResponse<AccountDetailsModel?> =
    Utils.safeCallAlResponse {
        context.repository.getAccountDetailsV3(
            accountKey,
            accountLookup
        )
    }
