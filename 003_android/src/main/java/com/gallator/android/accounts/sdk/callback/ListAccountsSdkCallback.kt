/*
 * Extends the shared event callback with one success hook that receives a list of
 * AccountDetailsModel, possibly empty.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface ListAccountsSdkCallback: AccountsSdkCallback {
    fun onSuccess(accounts: List<AccountDetailsModel>)
}
