/*
 * Extends the shared event callback with one success hook that receives the AccountDetailsModel
 * for the updated account.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface UpdateAccountSdkCallback: AccountsSdkCallback {
    fun onSuccess(account: AccountDetailsModel)
}
