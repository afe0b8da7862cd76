/*
 * Makes the same WalletsListFetcher call as listWalletsRequest but returns the AlResponse to the
 * caller instead of using a callback. Null page and pageSize are passed on as given.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

internal suspend fun PaymentsServiceImpl.pagedRequest(
    token: String,
    userId: String,
    page: Int?,
    pageSize: Int?
): AlResponse<List<WalletDetailsModel>> =
    Utils.safeCallAlResponse { WalletsListFetcher(sessionStore, token, userId, page, pageSize).fetch() }
