package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Receipt of fund loading model.
 */
@IncludeSource
@Serializable
public data class ReceiptCashLoadingModel(
    @SerialName("cash_loading_location")
    val cashLoadingLocation: ReceiptCashLoadingLocationModel,
) {

}
