/*
 * Describes a cash loading location on a receipt, serialized with snake_case JSON keys.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store network and terminal identifiers can never be null, while the barcode data may be
 * null.
 */
@IncludeSource
@Serializable
data class ReceiptCashLoadingLocationModel (
    @SerialName("store_network_id")
    val storeNetworkId: String,
    @SerialName("terminal_id")
    val terminalId: String,
    @SerialName("barcode_data")
    val barcodeData: String?
)
