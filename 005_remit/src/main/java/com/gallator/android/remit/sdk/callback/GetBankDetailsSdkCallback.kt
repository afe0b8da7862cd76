/*
 * Implementers get one bank's details in onSuccess, and event names with optional metadata through
 * inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.common.BankDetailsModel

@IncludeSource
public interface GetBankDetailsSdkCallback : RemitSdkCallback {
    public fun onSuccess(bankDetails: BankDetailsModel)
}
