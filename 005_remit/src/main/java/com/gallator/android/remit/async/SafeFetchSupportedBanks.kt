/*
 * Wraps fetchSupportedBanks on apiClient in Utils.safeCallAlResponse and returns that AlResponse
 * directly, without the main-thread callback step that loadSupportedBanks adds.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.common.BankDetailsModel

internal suspend inline fun RemitServiceImpl.safeFetchSupportedBanks(
    sessionToken: String,
    country: CountryModel
): AlResponse<List<BankDetailsModel>> {
    val service = apiClient
    return Utils.safeCallAlResponse {
        service.fetchSupportedBanks(sessionToken, country)
    }
}
