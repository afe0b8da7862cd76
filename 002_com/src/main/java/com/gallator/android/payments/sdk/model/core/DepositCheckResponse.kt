/*
 * Decodes a deposit response whose single "check" field holds the check details.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import kotlinx.serialization.Serializable

@Serializable
data class DepositCheckResponse(
    val check: CheckDetailsModel,
) {
}
