/*
 * Holds one cash-loading location for serialization, with each snake_case key mapped to a
 * camelCase property.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only barcodeData may be null; the identifiers and store name must be non-null strings.
 */
@IncludeSource
@Serializable
public data class CashLoadingLocationModel(
    @SerialName("store_network_id")
    public val storeNetworkId: String,
    @SerialName("terminal_id")
    public val terminalId: String,
    @SerialName("store_name")
    public val storeName: String,
    @SerialName("barcode_data")
    public val barcodeData: String?,
)
