/*
 * Runs a DeleteBankAccountJob for the token, account and bank account inside Utils.safeCallAlResponse and
 * returns the resulting AlResponse as is.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

internal suspend fun PaymentsServiceImpl.deleteBankAccountCall(token: String, accountUuid: String, bankAccountUuid: String): AlResponse<Any> =
    Utils.safeCallAlResponse { DeleteBankAccountJob(sessionStore, token, accountUuid, bankAccountUuid).invoke() }
