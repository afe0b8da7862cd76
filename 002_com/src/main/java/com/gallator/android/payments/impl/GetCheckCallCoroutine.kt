/*
 * Builds a DepositCheckResponseDecoder from the session store and the token, wallet and check ids,
 * and returns the result of Utils.safeCallAlResponse for it.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal suspend fun PaymentsServiceImpl.getCheckCall(
    sessionToken: String,
    walletUuid: String,
    checkUuid: String,
) = Utils.safeCallAlResponse {
    DepositCheckResponseDecoder(sessionStore, sessionToken, walletUuid, checkUuid)()
}
