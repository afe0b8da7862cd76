/*
 * Holds the inputs and collected results of one capture as a single value; every field except
 * manualCapture is a read-only reference.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.alcore.model.common.CountryModel

/**
 * results is a mutable ArrayList, so copy() shares the same list with the original unless a new
 * list is passed; the default creates a fresh list for each new instance.
 */
internal data class CaptureState(
    val feature: CaptureFeature,
    val documentsToCapture: List<DocumentTypeModel>,
    val cameraToken: String,
    val sessionToken: String = "",
    val externalId: String = "",
    val accountUuid: String = "",
    val dossierUuid: String = "",
    val primary: Boolean = false,
    val realTimeVerification: Boolean = false,
    val countryOfIssuance: CountryModel? = null,
    val results: ArrayList<CaptureResult> = ArrayList(),
    var manualCapture: Boolean = false,
)
