/*
 * Implementers get one beneficiary's details in onSuccess, and event names with optional metadata
 * through the inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel

@IncludeSource
public interface GetBeneficiarySdkCallback : RemitSdkCallback {
    public fun onSuccess(beneficiary: BeneficiaryDetailsModel)
}
