/*
 * Describes a payment receipt read from snake_case keys, nesting transaction details and optional
 * disclosures, with date and number kept as strings.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.ReceiptDisclosuresModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Disclosures accepts a JSON null, while the other fields have no defaults, so their keys must be
 * present for decoding to succeed.
 */
@IncludeSource
@Serializable
data class ReceiptModel (
    @SerialName("receipt_uuid")
    val receiptUuid:String,
    @SerialName("receipt_date")
    val receiptDate:String,
    @SerialName("receipt_number")
    val receiptNumber:String,
    @SerialName("transaction")
    val transaction:ReceiptTransactionDetailsModel,
    @SerialName("disclosures")
    val disclosures: ReceiptDisclosuresModel?,
)
