/*
 * Makes the same WalletsListFetcher call as listWalletsRequest but returns the AlResponse to the
 * caller instead of using a callback. Null limit and offset are passed on as given.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

internal suspend fun PaymentsServiceImpl.fetchWallets(
    token: String,
    accountUuid: String,
    limit: Int?,
    offset: Int?
): AlResponse<List<WalletDetailsModel>> =
    Utils.safeCallAlResponse { WalletsListFetcher(sessionStore, token, accountUuid, limit, offset).fetch() }
