/*
 * Calls the accounts lambda with the data source and every account field. It returns the result of
 * Utils.safeCallAlResponse as Any? for the caller to inspect. No callback runs and no main-thread
 * switch happens here.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.alcore.utils.Utils

internal class SubmitAccountTask(
    private val repository: AccountContext,
    private val firstName: String?,
    private val lastName: String?,
    private val firstNumber: Int?,
    private val secondNumber: Int?,
    private val emailAddress: String?,
    private val phoneNumber: String?,
    private val accountType: AccountTypeModel?,
    private val accountStatus: AccountStatusModel?,
    private val accountStage: AccountStageModel?,
    private val note: String?,
    private val reference: String?,
    private val token: String?,
) {
    suspend fun execute(): Any? =
        Utils.safeCallAlResponse {
            // The arguments are passed by position in constructor order. Swapping the two Int?
            // values, or any of the String? values, would still compile, so a reorder would go
            // unnoticed.
            fetchAccountsLambda(
                repository.dataSource,
                firstName, lastName, firstNumber, secondNumber,
                emailAddress, phoneNumber, accountType,
                accountStatus, accountStage, note, reference, token,
            ).invoke()
        }
}
