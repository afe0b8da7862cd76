/*
 * Implementers get a list of bank details in onSuccess, and event names with optional metadata
 * through the inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.common.BankDetailsModel

@IncludeSource
public interface ListSupportedBanksSdkCallback : RemitSdkCallback {
    public fun onSuccess(supportedBanks: List<BankDetailsModel>)
}
