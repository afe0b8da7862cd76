/*
 * Four composable entry points each build a CaptureState for one CaptureFeature from their
 * arguments and pass it to captureNav along with the close callback and modifier. They differ only
 * in which fields reach the state: create maps manualAcceptance to primary and carries no dossier
 * id, update and replace carry dossierUuid, and document capture carries only the documents and
 * camera token. The state is not remembered, so every recomposition rebuilds it from the current
 * arguments.
 */
package com.gallator.android.accounts.ui.client

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts2.CaptureFeature
import com.gallator.android.accounts2.CaptureState
import com.gallator.android.accounts2.captureNav
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel

/**
 * A null model, which is the default, leaves countryOfIssuance null in the built state.
 */
@IncludeSource
@Composable
fun CreateDossierScreen(
    onCloseAction: () -> Unit,
    documentsToCapture: List<DocumentTypeModel>,
    cameraToken: String,
    sessionToken: String,
    externalId: String,
    accountUuid: String,
    manualAcceptance: Boolean,
    realTimeVerification: Boolean,
    model: CountryModel? = null,
    modifier: Modifier = Modifier,
) {
    // No dossierUuid is passed here, unlike the update and replace screens, and manualAcceptance
    // is the only flag that reaches primary.
    val initialState = CaptureState(
        feature = CaptureFeature.CREATE_DOSSIER,
        documentsToCapture = documentsToCapture,
        cameraToken = cameraToken,
        sessionToken = sessionToken,
        externalId = externalId,
        accountUuid = accountUuid,
        primary = manualAcceptance,
        realTimeVerification = realTimeVerification,
        countryOfIssuance = model
    )
    // captureNav gets onCloseAction and modifier unchanged, so closing is handled entirely by the
    // caller's callback.
    captureNav(
        capture = initialState,
        onCloseAction = onCloseAction,
        modifier = modifier
    )
}

@Composable
fun UpdateDossierScreen(
    onCloseAction: () -> Unit,
    documentsToCapture: List<DocumentTypeModel>,
    cameraToken: String,
    sessionToken: String,
    externalId: String,
    accountUuid: String,
    dossierUuid: String,
    realTimeVerification: Boolean,
    model: CountryModel? = null,
    modifier: Modifier = Modifier
) {
    // primary is not set on this path, so CaptureState's own default applies. The dossier
    // being updated is named by dossierUuid.
    val state = CaptureState(
        feature = CaptureFeature.UPDATE_DOSSIER,
        documentsToCapture = documentsToCapture,
        cameraToken = cameraToken,
        sessionToken = sessionToken,
        externalId = externalId,
        accountUuid = accountUuid,
        dossierUuid = dossierUuid,
        realTimeVerification = realTimeVerification,
        countryOfIssuance = model
    )
    // The same captureNav call as the create path; only the feature and fields inside the state
    // differ.
    captureNav(
        capture = state,
        onCloseAction = onCloseAction,
        modifier = modifier
    )
}

@Composable
fun ReplaceDossierScreen(
    onCloseAction: () -> Unit,
    documentsToCapture: List<DocumentTypeModel>,
    cameraToken: String,
    sessionToken: String,
    externalId: String,
    accountUuid: String,
    dossierUuid: String,
    realTimeVerification: Boolean,
    model: CountryModel? = null,
    modifier: Modifier = Modifier
) {
    // The fields set here match the update path exactly, so CaptureFeature.REPLACE_DOSSIER is the
    // only value that tells the two flows apart.
    val state = CaptureState(
        feature = CaptureFeature.REPLACE_DOSSIER,
        documentsToCapture = documentsToCapture,
        cameraToken = cameraToken,
        sessionToken = sessionToken,
        externalId = externalId,
        accountUuid = accountUuid,
        dossierUuid = dossierUuid,
        realTimeVerification = realTimeVerification,
        countryOfIssuance = model
    )
    // The state goes to captureNav as built, with primary left at CaptureState's default, as on
    // the update path.
    captureNav(
        capture = state,
        onCloseAction = onCloseAction,
        modifier = modifier
    )
}

@Composable
fun DocumentCaptureScreen(
    onCloseAction: () -> Unit,
    documentsToCapture: List<DocumentTypeModel>,
    cameraToken: String,
    modifier: Modifier = Modifier
) {
    // Every other CaptureState field, including the session token, account, dossier and country,
    // falls back to its default because this screen cannot supply any of them.
    val state = CaptureState(
        feature = CaptureFeature.DOCUMENT_CAPTURE,
        documentsToCapture = documentsToCapture,
        cameraToken = cameraToken
    )
    // Only the feature and these two values separate this flow from the dossier flows.
    captureNav(
        capture = state,
        onCloseAction = onCloseAction,
        modifier = modifier
    )
}
