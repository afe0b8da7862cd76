/*
 * Runs the repository's getDossierDetails inside Utils.safeCallAlResponse and returns the
 * AlResponse directly, with no callback; null lookup and filter keys are passed on unchanged.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

internal suspend inline fun fetchDossierCoroutine(
    context: AccountContext,
    accountKey: String,
    accountLookup: String?,
    filterKey: String?
): AlResponse<DossierDetailsModel?> =
    Utils.safeCallAlResponse {
        context.repository.getDossierDetails(accountKey, accountLookup, filterKey)
    }
