/*
 * Wraps one cash-loading location under the cash_loading_location key; that location is required
 * and never null.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
public data class CashLoadingModel(
    @SerialName("cash_loading_location")
    public val cashLoadingLocation: CashLoadingLocationModel,
)
