/*
 * Extends the shared event callback with one success hook that receives an AddressDetailsModel.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface CreateAddressSdkCallback: AccountsSdkCallback {
    fun onSuccess(address: AddressDetailsModel)
}
