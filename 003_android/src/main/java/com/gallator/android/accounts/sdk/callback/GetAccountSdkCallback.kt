/*
 * Extends the shared event callback with one success hook that receives a single
 * AccountDetailsModel.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface GetAccountSdkCallback: AccountsSdkCallback {
    fun onSuccess(account: AccountDetailsModel)
}
