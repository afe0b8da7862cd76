/*
 * Extends the shared event callback with one success hook that receives a list of
 * AddressDetailsModel, possibly empty.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface ListAddressesSdkCallback: AccountsSdkCallback {
    fun onSuccess(addresses: List<AddressDetailsModel>)
}
