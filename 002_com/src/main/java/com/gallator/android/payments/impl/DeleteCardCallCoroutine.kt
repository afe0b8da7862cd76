/*
 * Runs a DeleteCardJob for the token, account and card inside Utils.safeCallAlResponse and
 * returns its AlResponse without a callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

internal suspend fun PaymentsServiceImpl.deleteCardCall(token: String, accountUuid: String, cardUuid: String): AlResponse<Any> =
    Utils.safeCallAlResponse { DeleteCardJob(sessionStore, token, accountUuid, cardUuid).invoke() }
