/*
 * Loads a filtered, paged accounts list and reports it to a ListAccountsSdkCallback. The
 * repository request runs in the caller's coroutine context, and only the callback dispatch moves
 * to the main thread.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.ListAccountsSdkCallback
import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun loadAccountsListCoroutine(
    context: AccountContext,
    searchKey: String?,
    sortKey: String?,
    pageNumber: Int?,
    rowPerPage: Int?,
    name: String?,
    code: String?,
    type: AccountTypeModel?,
    status: AccountStatusModel?,
    stage: AccountStageModel?,
    startEffectiveDate: String?,
    endEffectiveDate: String?,
    customer: String?,
    callback: ListAccountsSdkCallback
) {
    val response =
        Utils.safeCallAlResponse {
            // Each filter is passed by position in the same order as this function's parameters,
            // and null values are forwarded unchanged. Many of them share the type String?, so
            // adding or reordering one means changing both lists in step.
            context.repository.getAccountsList(
                searchKey,
                sortKey,
                pageNumber,
                rowPerPage,
                name,
                code,
                type,
                status,
                stage,
                startEffectiveDate,
                endEffectiveDate,
                customer
            )
        }
    // The function returns only after the callback has been invoked on Main.
    withContext(Dispatchers.Main) {
        accountsListCallbackCoroutine(response, callback, context)
    }
}
