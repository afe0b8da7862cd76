/*
 * Holds the setup and progress of one document capture session.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel

/**
 * results and manualCapture are the only parts that change. results fills in documentsToCapture
 * order, so its size is the index of the next document type.
 */
internal data class CaptureState(
    val feature: CaptureStage,
    val documentsToCapture: kotlin.collections.List<DocumentTypeModel>,
    val cameraToken: String,
    val sessionToken: String = "",
    val externalId: String = "",
    val walletUuid: String = "",
    val currency: CurrencyModel = CurrencyModel.USD,
    val amount: Long = 0,
    val serviceFees: List<CheckServiceFeeModel>? = null,
    val results: ArrayList<CaptureResult> = ArrayList(),
    var manualCapture: Boolean = false
)
