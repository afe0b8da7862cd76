/*
 * Runs a multi-document identity capture flow in Jetpack Compose on top of the MiSnap camera SDK.
 * captureNav hosts a single route, and its page, documentCapturePage, decides once per view model
 * what to do next: show the camera for the next required document, hand the captures to the
 * listener, start an upload, or cancel. The page then renders whatever CaptureDocument or
 * CaptureAction state the DocumentCaptureViewModel publishes. The camera screen stacks the MiSnap
 * view, a frame or face guide, a title and control overlay, and a manual accept panel, all fed by
 * the view model's flows. createMiSnapView configures the MiSnap session and routes its frame,
 * feedback, torch and error streams back into the view model and the shared CaptureInfo. When the
 * view model moves to Next, the page navigates to a fresh copy of the same route so the setup runs
 * again.
 */
package com.gallator.android.accounts2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.R
import com.gallator.android.accounts.sdk.callback.DocumentCaptureSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts.ui.theme.accountsSdkColors
import com.gallator.android.alcore.ui.components.LoadingScreen
import com.gallator.android.alcore.ui.components.TryAgainScreen
import com.gallator.android.alcore.metadata.EventMetadata
import com.miteksystems.misnap.controller.MiSnapController
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction
import com.miteksystems.misnap.workflow.view.MiSnapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point of the capture flow: it keeps the incoming CaptureState, reports the opening event,
 * and hosts the one capture route whose pages share that state.
 */
@Composable
internal fun captureNav(
    capture: CaptureState,
    onCloseAction: () -> Unit,
    modifier: Modifier = Modifier,
    errorEvents: ErrorEventViewModel = viewModel(),
) {
    // The controller survives recomposition, so the back stack built by Next navigations is kept
    // while captureNav stays composed.
    val navController = rememberNavController()
    // Remembered without a key, so only the first capture argument is kept; later values passed to
    // captureNav are ignored while it stays composed. The same MutableState object is handed to
    // every page of the route.
    val videoState = remember { mutableStateOf(capture) }

    // Keyed on Unit, so the opening event is emitted once when captureNav enters the composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        OpenEventEmitter(errorEvents).emit()
    }

    NavHost(
        navController = navController,
        startDestination = "capture_route",
        modifier = modifier
    ) {
        // The graph builder is passed explicitly as this; the route string given here must match
        // startDestination, or the NavHost has no start page.
        captureNavGraph("capture_route", errorEvents, onCloseAction, navController, videoState, this)
    }
}

/**
 * Capture page for one step of the flow. On its first composition with a given view model, it
 * picks the next step from the CaptureState and the view model's document lists. After that it
 * renders the screen state the view model publishes and forwards terminal states to the two
 * callbacks.
 */
@Composable
internal fun documentCapturePage(
    captureState: CaptureState,
    onCloseAction: () -> Unit,
    onNextCapture: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition because the shutter, accept and MiSnap callbacks, and
    // onScreenStateChanged, need a Context outside composable scope.
    val context = LocalContext.current
    val viewModel: DocumentCaptureViewModel = viewModel()

    // The capture flow is set up only once per view model.
    if (viewModel.captureState == null) {
        // Setting captureState first makes the guard above false on every later recomposition, so
        // the branches below run once even though this block lives in composition.
        viewModel.captureState = captureState
        val currentCaptureState = captureState

        // Branches are tried in order. An empty document list wins over everything, then any
        // required document not yet captured. Only when all are captured does the feature decide
        // between reporting the captures and uploading them.
        when {
            // The error is reported and the flow cancels before any screen event is sent.
            currentCaptureState.documentsToCapture.isEmpty() -> {
                viewModel.reportError("List of documents are invalid!")
                viewModel.screenState.value = CaptureAction.Cancel
            }

            // The captured count doubles as the index of the next required document. Example: with
            // three required and one captured, index 1 is picked and shown as step 2 of 3.
            viewModel.getCapturedDocuments().size < viewModel.getRequiredDocuments().size -> {
                // The screen event is named after the document about to be captured and is sent
                // before the camera state is published.
                val (screenName, metadata) = viewModel.tracker.value.toScreenPair(
                    viewModel.getRequiredDocuments()[viewModel.getCapturedDocuments().size].name
                )
                AccountsSdk.eventListener?.onEvent(screenName, metadata)

                // manualCapture is on when either the state asks for it or the SDK customization
                // forces it. freeCapture marks document types listed in the view model's
                // documentTypes, and either flag gives the step a shutter button in
                // captureInterfaceOverlay.
                viewModel.currentCapture = CaptureInfo(
                    documentType = viewModel.getRequiredDocuments()[viewModel.getCapturedDocuments().size],
                    currentCapture = viewModel.getCapturedDocuments().size + 1,
                    documentsCount = viewModel.getRequiredDocuments().size,
                    manualCapture = currentCaptureState.manualCapture ||
                            AccountsSdk.customize.documentsCaptureCustomize.forceManualCapture,
                    freeCapture = viewModel.documentTypes.contains(
                        viewModel.getRequiredDocuments()[viewModel.getCapturedDocuments().size]
                    )
                )
                // currentCapture was assigned just above, and the CaptureDocument state carries it to
                // the camera and the overlays.
                viewModel.screenState.value = CaptureDocument(viewModel.currentCapture!!)
            }

            // For plain document capture, the images and barcodes go straight to the listener, and
            // only if it implements DocumentCaptureSdkCallback; no upload job is started on this
            // path.
            currentCaptureState.feature == CaptureFeature.DOCUMENT_CAPTURE -> {
                (AccountsSdk.eventListener as? DocumentCaptureSdkCallback)?.onSuccess(
                    viewModel.getCapturedDocuments().map {
                        // Each captured document maps to one details model, in the order of the
                        // captured list.
                        DocumentCaptureDetailsModel(
                            it.type,
                            it.encodedImage,
                            it.encodedBarcode
                        )
                    }
                )
                viewModel.screenState.value = CaptureAction.Finish
            }
            else -> {
                // Any other feature uploads the captures. The loading screen is set first, then a
                // screen event and a submit event are sent to the listener, in that order, before
                // the upload job starts.
                viewModel.screenState.value = CaptureAction.Loading
                val (screenName, metadata) = viewModel.tracker.value.let {
                    Pair("screen", mapOf(EventMetadata.SCREEN.key to "account-document_loading"))
                }
                AccountsSdk.eventListener?.onEvent(screenName, metadata)
                val (submitEvent, submitMetadata) = viewModel.tracker.value.let {
                    Pair<String, Map<String, String>?>("submit", null)
                }
                AccountsSdk.eventListener?.onEvent(submitEvent, submitMetadata)
                // The job runs on the IO dispatcher inside viewModelScope, so it is off the main
                // thread and is cancelled if this view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) { DossierUploadJob(viewModel)() }
            }
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so the view model is re-registered if the owner changes and is
    // always unregistered when the page leaves, keeping the observer from outliving the screen.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }

    // Only the screen state is collected with lifecycle awareness; the overlay, preview, hint and
    // user action flows are collected for as long as the page is composed.
    val screenState by viewModel.screenStateFlow.collectAsStateWithLifecycle()
    val overlayVisible by viewModel.overlayVisibleFlow.collectAsState()
    val showImage by viewModel.processingFlow.collectAsState()
    val hintVisible by viewModel.hintVisibleFlow.collectAsState()
    val userAction by viewModel.lastUserActionFlow.collectAsState()
    // Holds the MiSnap view built by the AndroidView factory. It stays null until the camera
    // exists, which is why the shutter and torch actions use a null-safe call.
    val miSnapViewRef = remember { mutableStateOf<MiSnapView?>(null) }
    // Mirrors the torch state that MiSnap reports, not the last button press; toggleTorch reads it
    // to request the opposite state.
    val torchEnabledRef = remember { mutableStateOf(false) }
    val updateMiSnapViewCallback: (MiSnapView) -> Unit = { mv -> miSnapViewRef.value = mv }
    val enableTorchCallback: (Boolean) -> Unit = { sw -> torchEnabledRef.value = sw }

    // Resolved here because stringResource can only be called from composition, while
    // onScreenStateChanged runs inside a LaunchedEffect.
    val switchManual = stringResource(AccountsSdk.customize.documentsCaptureCustomize.switchManual)

    // Runs once for each distinct screen state value, including the first one collected.
    LaunchedEffect(screenState) {
        viewModel.onScreenStateChanged(screenState, context, switchManual)
    }

    // Applied to the whole page, so the display also stays awake on the loading and error screens.
    keepScreenOn()

    // An empty BackHandler swallows the system back gesture in every state except Error. Only the
    // error screen lets back reach other handlers.
    if (screenState != CaptureAction.Error) {
        BackHandler {}
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // Binding to current gives a stable smart cast of the delegated state for the branches
        // below.
        when (val current = screenState) {
            is CaptureDocument -> {

                // Drawn first so that the overlays composed after it stack on top of the camera
                // preview.
                captureCamera(
                    viewModel,
                    current.captureInfo,
                    updateMiSnapViewCallback,
                    enableTorchCallback
                )

                captureFrameOverlay(
                    documentCapture = current.captureInfo,
                    overlayVisible = overlayVisible,
                    showImage = showImage,
                    hintVisible = hintVisible,
                    userAction = userAction
                )

                // showImage is true while a captured frame waits for manual acceptance. The
                // controls are hidden then, so only the accept panel can be used.
                if (!showImage)
                    captureInterfaceOverlay(
                        documentCapture = current.captureInfo,
                        onCaptureClick = { capturePhoto(viewModel, context, miSnapViewRef) },
                        onCancelClick = CaptureCancelRef(viewModel),
                        torchEnabled = torchEnabledRef.value,
                        onTouchClick = { toggleTorch(miSnapViewRef, torchEnabledRef) }
                    )

                // Always composed; the panel shows its content only while showImage is true.
                manualAcceptOverlay(
                    isVisible = showImage,
                    onAcceptClick = { retryCapture(viewModel, context) },
                    onCancelClick = ContinueCaptureRef(viewModel)
                )
            }

            CaptureAction.Error -> {
                // Retry restarts capture through the view model, while back leaves the flow
                // through onCloseAction.
                TryAgainScreen(
                    onButtonClick = RestartCaptureRef(viewModel),
                    onBackClick = onCloseAction,
                    customize = AccountsSdk.customize.documentsCaptureCustomize.tryAgainCustomize,
                    scheme = MaterialTheme.accountsSdkColors.documentCaptureTokens.tryAgainToken,
                    topAppBarScheme = MaterialTheme.accountsSdkColors.documentCaptureTokens.topAppBarTokens,
                    buttonScheme = MaterialTheme.accountsSdkColors.documentCaptureTokens.buttonTokens
                )
            }

            CaptureAction.Loading -> {
                LoadingScreen(
                    customize = AccountsSdk.customize.documentsCaptureCustomize.loadingCustomize,
                    scheme = MaterialTheme.accountsSdkColors.documentCaptureTokens.loadingTokens
                )
            }

            CaptureAction.Cancel, CaptureAction.Finish, CaptureAction.Close -> {
                // Keyed on the state, so onCloseAction runs once when a terminal state arrives
                // rather than on every recomposition.
                LaunchedEffect(current) {
                    onCloseAction()
                }
            }

            // Each Next replaces the page with a fresh copy of this route. The new back-stack entry
            // gets its own DocumentCaptureViewModel with a null captureState, so the setup block
            // above runs again for it.
            CaptureAction.Next -> {
                // Keyed like the closing branch, so one Next state triggers one navigation.
                LaunchedEffect(current) {
                    onNextCapture()
                }
            }

            // Idle draws nothing over the black background.
            CaptureAction.Idle -> {}
        }
    }
}

/**
 * Hosts the MiSnap camera view. The factory runs only when the Android view is created, and no
 * update block is given, so later changes to documentCapture or the callbacks do not reconfigure
 * the camera.
 */
@Composable
internal fun captureCamera(
    viewModel: DocumentCaptureViewModel,
    documentCapture: CaptureInfo,
    onUpdateMiSnapViewAction: (MiSnapView) -> Unit,
    onEnableTorchAction: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read in composition and captured by the factory, so every MiSnap observer is bound to this
    // lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(modifier = modifier.fillMaxSize(),
        factory = { ctx ->
            createMiSnapView(
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner,
                onUpdateMiSnapViewAction = onUpdateMiSnapViewAction,
                documentCapture = documentCapture,
                onEnableTorchAction = onEnableTorchAction,
                ctx = ctx
            )
        }
    )
}

/**
 * Draws the captured frame behind a guide chosen by document type. The image shows while guides
 * are visible or while a preview waits for acceptance, and the guide itself is hidden during the
 * preview.
 */
@Composable
internal fun captureFrameOverlay(
    documentCapture: CaptureInfo,
    overlayVisible: Boolean,
    showImage: Boolean,
    hintVisible: Boolean,
    userAction: UserAction?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A local copy lets the null check smart-cast; imageBytes is a mutable field written by
        // the MiSnap frame observer.
        val imageBytes = documentCapture.imageBytes
        if ((overlayVisible || showImage) && imageBytes != null) {
            // Decoded again on each recomposition where the condition holds; the bitmap is not
            // cached.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        // Identity cards, licences and passports get a rectangular frame, selfies get a face oval,
        // and the paper document types get no guide.
        when (documentCapture.documentType) {
            DocumentTypeModel.ID_DOCUMENT_FRONT,
            DocumentTypeModel.ID_DOCUMENT_BACK,
            DocumentTypeModel.DRIVER_LICENSE_FRONT,
            DocumentTypeModel.DRIVER_LICENSE_BACK,
            DocumentTypeModel.MC_DOCUMENT_FRONT,
            DocumentTypeModel.MC_DOCUMENT_BACK,
            DocumentTypeModel.INE_FRONT,
            DocumentTypeModel.INE_BACK,
            DocumentTypeModel.PASSPORT -> documentFrameOverlay(
                isVisible = !showImage,
                documentCapture = documentCapture,
                overlayVisible = overlayVisible,
                hintVisible = hintVisible,
                userAction = userAction
            )

            DocumentTypeModel.SELFIE -> facialFrameOverlay(
                isVisible = !showImage,
                documentCapture = documentCapture,
                showGuides = overlayVisible,
                userAction = userAction
            )

            DocumentTypeModel.PROOF_OF_ADDRESS,
            DocumentTypeModel.PROOF_OF_FUNDS,
            DocumentTypeModel.ARTICLES_OF_INCORPORATION,
            DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING,
            DocumentTypeModel.ORG_CHART,
            DocumentTypeModel.UBO_FORM,
            DocumentTypeModel.REG_GG_ATTESTATION -> {}
        }
    }
}

/**
 * Fades the document frame guide in and out with isVisible. The content is invoked with the
 * AnimatedVisibility scope as its receiver.
 */
@Composable
internal fun documentFrameOverlay(
    isVisible: Boolean,
    documentCapture: CaptureInfo,
    overlayVisible: Boolean,
    hintVisible: Boolean,
    userAction: UserAction?,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        DocumentFrameOverlayContent(overlayVisible, documentCapture, hintVisible, userAction)(this)
    }
}

/**
 * Shows the face oval with the default AnimatedVisibility enter and exit transitions, unlike the
 * explicit fades used for document frames.
 */
@Composable
internal fun facialFrameOverlay(
    isVisible: Boolean,
    documentCapture: CaptureInfo,
    showGuides: Boolean,
    userAction: UserAction?,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible
    ) {
        FaceOvalOverlayContent(showGuides, userAction, documentCapture)
    }
}

/**
 * Lays out the capture controls: a top banner with the step title and instructions, a close
 * button, and a bottom bar holding the step counter, the shutter and the torch.
 */
@Composable
internal fun captureInterfaceOverlay(
    documentCapture: CaptureInfo,
    onCaptureClick: () -> Unit,
    onCancelClick: () -> Unit,
    torchEnabled: Boolean,
    onTouchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(
                    MaterialTheme.accountsSdkColors.documentCaptureTokens.captureBackground
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // This when is an expression, so every DocumentTypeModel value needs a title here;
            // adding a type without one does not compile.
            Text(
                text = stringResource(
                    when (documentCapture.documentType) {
                        DocumentTypeModel.ID_DOCUMENT_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.idDocumentFrontTitle
                        DocumentTypeModel.ID_DOCUMENT_BACK -> AccountsSdk.customize.documentsCaptureCustomize.idDocumentBackTitle
                        DocumentTypeModel.DRIVER_LICENSE_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.driverLicenseFrontTitle
                        DocumentTypeModel.DRIVER_LICENSE_BACK -> AccountsSdk.customize.documentsCaptureCustomize.driverLicenseBackTitle
                        DocumentTypeModel.MC_DOCUMENT_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.mcDocumentFrontTitle
                        DocumentTypeModel.MC_DOCUMENT_BACK -> AccountsSdk.customize.documentsCaptureCustomize.mcDocumentBackTitle
                        DocumentTypeModel.INE_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.ineDocumentFrontTitle
                        DocumentTypeModel.INE_BACK -> AccountsSdk.customize.documentsCaptureCustomize.ineDocumentBackTitle
                        DocumentTypeModel.PASSPORT -> AccountsSdk.customize.documentsCaptureCustomize.passportTitle
                        DocumentTypeModel.PROOF_OF_ADDRESS -> AccountsSdk.customize.documentsCaptureCustomize.proofOfAddressTitle
                        DocumentTypeModel.PROOF_OF_FUNDS -> AccountsSdk.customize.documentsCaptureCustomize.proofOfFundsTitle
                        DocumentTypeModel.ARTICLES_OF_INCORPORATION -> AccountsSdk.customize.documentsCaptureCustomize.articlesOfIncorporationTitle
                        DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING -> AccountsSdk.customize.documentsCaptureCustomize.certificateOfGoodStandingTitle
                        DocumentTypeModel.ORG_CHART -> AccountsSdk.customize.documentsCaptureCustomize.orgChartTitle
                        DocumentTypeModel.UBO_FORM -> AccountsSdk.customize.documentsCaptureCustomize.uboFormTitle
                        DocumentTypeModel.REG_GG_ATTESTATION -> AccountsSdk.customize.documentsCaptureCustomize.regGgAttestationTitle
                        DocumentTypeModel.SELFIE -> AccountsSdk.customize.documentsCaptureCustomize.selfieTitle
                    }
                ),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AccountsSdk.customize.documentsCaptureCustomize.titleTextStyle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 48.dp, top = 18.dp, end = 48.dp)
            )
            // Same mapping for the instruction text. Only selfies vary, picking the manual message
            // when documentCapture.manualCapture is set.
            Text(
                text = stringResource(
                    when (documentCapture.documentType) {
                        DocumentTypeModel.ID_DOCUMENT_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.idDocumentFrontMessage
                        DocumentTypeModel.ID_DOCUMENT_BACK -> AccountsSdk.customize.documentsCaptureCustomize.idDocumentBackMessage
                        DocumentTypeModel.DRIVER_LICENSE_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.driverLicenseFrontMessage
                        DocumentTypeModel.DRIVER_LICENSE_BACK -> AccountsSdk.customize.documentsCaptureCustomize.driverLicenseBackMessage
                        DocumentTypeModel.MC_DOCUMENT_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.mcDocumentFrontMessage
                        DocumentTypeModel.MC_DOCUMENT_BACK -> AccountsSdk.customize.documentsCaptureCustomize.mcDocumentBackMessage
                        DocumentTypeModel.INE_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.ineDocumentFrontMessage
                        DocumentTypeModel.INE_BACK -> AccountsSdk.customize.documentsCaptureCustomize.ineDocumentBackMessage
                        DocumentTypeModel.PASSPORT -> AccountsSdk.customize.documentsCaptureCustomize.passportMessage
                        DocumentTypeModel.PROOF_OF_ADDRESS -> AccountsSdk.customize.documentsCaptureCustomize.proofOfAddressMessage
                        DocumentTypeModel.PROOF_OF_FUNDS -> AccountsSdk.customize.documentsCaptureCustomize.proofOfFundsMessage
                        DocumentTypeModel.ARTICLES_OF_INCORPORATION -> AccountsSdk.customize.documentsCaptureCustomize.articlesOfIncorporationMessage
                        DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING -> AccountsSdk.customize.documentsCaptureCustomize.certificateOfGoodStandingMessage
                        DocumentTypeModel.ORG_CHART -> AccountsSdk.customize.documentsCaptureCustomize.orgChartMessage
                        DocumentTypeModel.UBO_FORM -> AccountsSdk.customize.documentsCaptureCustomize.uboFormMessage
                        DocumentTypeModel.REG_GG_ATTESTATION -> AccountsSdk.customize.documentsCaptureCustomize.regGgAttestationMessage
                        DocumentTypeModel.SELFIE -> if (documentCapture.manualCapture)
                            AccountsSdk.customize.documentsCaptureCustomize.selfieMessageManual
                        else
                            AccountsSdk.customize.documentsCaptureCustomize.selfieMessage
                    }
                ),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AccountsSdk.customize.documentsCaptureCustomize.subTitleTextStyle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, bottom = 30.dp)
            )
        }

        // The close button triggers onCancelClick, which the page wires to CaptureCancelRef.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp)
                .size(48.dp),
            onClick = onCancelClick,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(80.dp)
                .background(
                    MaterialTheme.accountsSdkColors.documentCaptureTokens.captureBackground
                )
        ) {
            // The step counter appears only in multi-document flows. Step 2 of 3, for example,
            // formats the steps resource with 2 and 3.
            if (documentCapture.documentsCount > 1)
                Text(
                    text = stringResource(
                        AccountsSdk.customize.documentsCaptureCustomize.steps,
                        documentCapture.currentCapture,
                        documentCapture.documentsCount
                    ),
                    color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                    textAlign = TextAlign.Start,
                    style = AccountsSdk.customize.documentsCaptureCustomize.stepsTextStyle,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .width(150.dp)
                        .padding(start = 24.dp)
                )
            // The shutter appears when either manual or free capture is set; with neither flag,
            // the bar offers no way to take a picture by hand.
            if (documentCapture.manualCapture || documentCapture.freeCapture ) {
                // The remembered interaction source lets the icon switch to its pressed variant
                // while the button is held.
                val interactionSource = remember { MutableInteractionSource() }
                val isPressed by interactionSource.collectIsPressedAsState()
                val cameraIcon = if (isPressed)
                    R.drawable.ic_camera_button_selected
                else
                    R.drawable.ic_camera_button
                IconButton(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(60.dp),
                    onClick = onCaptureClick,
                    interactionSource = interactionSource
                ) {
                    Image(
                        painter = painterResource(id = cameraIcon),
                        contentDescription = null
                    )
                }
            }
            // Selfies get no torch control.
            if (documentCapture.documentType != DocumentTypeModel.SELFIE) {
                // The icon follows torchEnabled, which comes from MiSnap's torch events rather
                // than from the click itself.
                val torchIcon = if (torchEnabled)
                    AccountsSdk.customize.documentsCaptureCustomize.torchEnableIcon
                else
                    AccountsSdk.customize.documentsCaptureCustomize.torchDisableIcon
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                        .size(70.dp),
                    onClick = onTouchClick
                ) {
                    Image(
                        imageVector = torchIcon,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Preview panel for a captured frame: a title banner plus an accept and reject surface that slides
 * up from the bottom while isVisible.
 */
@Composable
internal fun manualAcceptOverlay(
    isVisible: Boolean,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(
                    MaterialTheme.accountsSdkColors.documentCaptureTokens.captureBackground
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The banner column is always laid out, but its title appears only while the panel is
            // visible.
            if (isVisible) {
                Text(
                    text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.previewTitle),
                    color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AccountsSdk.customize.documentsCaptureCustomize.titleTextStyle,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 48.dp, vertical = 18.dp)
                )
            }
        }
        // Enters by sliding up from a full-height offset. No exit transition is given, so the
        // default one applies.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = isVisible,
            enter = slideInVertically(
                animationSpec = tween(),
                initialOffsetY = { fullHeight -> fullHeight }
            )
        ) {
            // Accept hands the frame on through startCapture; reject goes to ContinueCaptureRef.
            with(ManualAcceptOverlaySurface(onAccept = onAcceptClick, onReject = onCancelClick)) { Content() }
        }
    }
}

// Keeps the display awake while the capture screen is shown.
@Composable
internal fun keepScreenOn() {
    // The safe cast yields null when the composition's context is not an Activity, and the flag
    // calls then do nothing.
    val activity = LocalContext.current as? Activity
    // Keyed on Unit, so the flag is added once on entry and cleared when keepScreenOn leaves the
    // composition.
    DisposableEffect(Unit) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Handles the shutter button by running the context effects and then asking MiSnap for a picture.
 * If the camera view has not been created yet, a tap only runs the effects.
 */
private fun capturePhoto(
    viewModel: DocumentCaptureViewModel,
    context: Context,
    miSnapViewRef: MutableState<MiSnapView?>
) {
    if (viewModel.isManualCaptureAllowed())
        context.keepScreenOnEffect()
    context.retryCaptureEffect()
    miSnapViewRef.value?.let { mv: MiSnapView ->
        mv.takePicture()
    }
}

/**
 * Requests the opposite of the last torch state MiSnap reported. torchEnabledRef changes only when
 * MiSnap emits a torch event, so the icon keeps the old state if the request has no effect.
 */
private fun toggleTorch(
    miSnapViewRef: MutableState<MiSnapView?>,
    torchEnabledRef: MutableState<Boolean>
) {
    miSnapViewRef.value?.let { mv ->
        mv.setTorchEnabled(!torchEnabledRef.value)
    }
}

/**
 * Used by the accept button to hand the previewed frame on through the view model.
 */
private fun retryCapture(
    viewModel: DocumentCaptureViewModel,
    context: Context
) {
    viewModel.startCapture(context)
}

/**
 * Builds the MiSnap view, starts a session configured for the current document, and publishes the
 * view to the page. It then wires MiSnap's LiveData streams to the view model. All observers are
 * bound to lifecycleOwner, so they stop when it is destroyed.
 */
private fun createMiSnapView(
    viewModel: DocumentCaptureViewModel,
    lifecycleOwner: LifecycleOwner,
    onUpdateMiSnapViewAction: (MiSnapView) -> Unit,
    documentCapture: CaptureInfo,
    onEnableTorchAction: (Boolean) -> Unit,
    ctx: Context
): MiSnapView {
    val miSnapView = MiSnapView(ctx)
    // documentCapturePage sets both currentCapture and captureState before it emits CaptureDocument,
    // and the camera is composed only in CaptureDocument, so the two !! hold on this path.
    val mSetting = MiSnapSettings(
        UserActionHints.useCaseFor(viewModel.currentCapture!!.documentType),
        viewModel.captureState!!.cameraToken
    ).apply {
        // The document and face triggers use the same isManualCaptureAllowed check, so both switch
        // between manual and automatic capture together.
        with(analysis) {
            document.enableDocumentClassification = true
            barcode.type = 64
            // Barcode extraction is optional, so a document whose barcode is not read can still
            // complete.
            document.barcodeExtractionRequirement = MiSnapSettings.Analysis.Document.ExtractionRequirement.OPTIONAL
            document.trigger =
                if (viewModel.isManualCaptureAllowed()) MiSnapSettings.Analysis.Document.Trigger.MANUAL else
                    MiSnapSettings.Analysis.Document.Trigger.AUTO
            document.enableEnhancedManual = false
            face.trigger =
                if (viewModel.isManualCaptureAllowed()) MiSnapSettings.Analysis.Face.Trigger.MANUAL else
                    MiSnapSettings.Analysis.Face.Trigger.AUTO_SMILE
        }
    }
    // The session's completion callback is empty; results arrive only through the LiveData
    // observers registered below.
    miSnapView.startMiSnapSession(mSetting, lifecycleOwner) {}
    // Published right after the session starts, so the shutter and torch buttons can reach this
    // view.
    onUpdateMiSnapViewAction(miSnapView)
    // Barcode-only results are ignored. Document and face frames are stored on the shared
    // CaptureInfo before anything else happens.
    miSnapView.finalFrame.observe(lifecycleOwner, Observer { frameResult ->
        when (frameResult) {
            is MiSnapController.FrameResult.BarcodeAnalysis -> {}

            is MiSnapController.FrameResult.DocumentAnalysis -> {
                // Stores the frame on the CaptureInfo instance that captureFrameOverlay reads for
                // its preview image; imageName gets the encoded barcode, or null when none was
                // read.
                documentCapture.imageBytes = frameResult.frame
                documentCapture.imageName = frameResult.barcode?.encodedBarcode
                // With manual capture and the preview option both on, the frame waits for the
                // user: the torch is turned off and processing is set, which hides the controls
                // and shows the accept panel. Otherwise capture proceeds at once.
                if (viewModel.isManualCaptureAllowed() && AccountsSdk.customize.documentsCaptureCustomize.manualAcceptancePreview) {
                    miSnapView.setTorchEnabled(false)
                    viewModel.processing.value = true
                } else {
                    viewModel.startCapture(ctx)
                }
            }

            is MiSnapController.FrameResult.FaceAnalysis -> {
                // Same flow as for documents, except the torch is left as it is.
                documentCapture.imageBytes = frameResult.frame
                if (viewModel.isManualCaptureAllowed() && AccountsSdk.customize.documentsCaptureCustomize.manualAcceptancePreview) {
                    viewModel.processing.value = true
                } else {
                    viewModel.startCapture(ctx)
                }
            }
        }
    })
    // Selfie feedback is throttled here; for other document types, every user action goes straight
    // to the view model.
    miSnapView.feedbackResult.observe(lifecycleOwner, Observer { feedbackResult ->
        if (documentCapture.documentType == DocumentTypeModel.SELFIE) {
            val userAction = feedbackResult.userAction
            // Zero means no hint has been accepted yet, so the first feedback only starts the
            // clock and its hint is dropped.
            if (viewModel.lastTapTime == 0L)
                viewModel.lastTapTime = System.currentTimeMillis()
            val now = System.currentTimeMillis()
            // Selfie hints change at most every two seconds.
            if (now - viewModel.lastTapTime > 2000L) {
                // Example: the clock starts at 1000 ms. Feedback at 2500 is dropped, feedback at
                // 3100 is shown and moves the clock to 3100, so the next hint needs a time after
                // 5100. Dropped hints are not queued.
                viewModel.lastTapTime = now
                viewModel.lastUserAction.value = userAction
            }
        } else {
            viewModel.onUserAction(feedbackResult.userAction)
        }
    })
    // MiSnap reports the actual torch state, which the page stores for the torch icon and for
    // toggleTorch.
    miSnapView.torchEvents.observe(lifecycleOwner, Observer { enabled ->
        onEnableTorchAction(enabled)
    })
    // Three known error kinds are reported with their reason; any error, including other kinds,
    // then cancels the flow.
    miSnapView.controllerErrors.observe(
        lifecycleOwner,
        Observer { errorResult: MiSnapController.ErrorResult ->
            when (errorResult) {
                is MiSnapController.ErrorResult.DocumentDetection -> viewModel.reportError(
                    "Documents capture canceled. Cancel reason: ${errorResult.error}.",
                )

                is MiSnapController.ErrorResult.DocumentAnalysis -> viewModel.reportError(
                    "Documents capture canceled. Cancel reason: ${errorResult.error}.",
                )

                is MiSnapController.ErrorResult.FaceAnalysis -> viewModel.reportError(
                    "Face capture canceled. Cancel reason: ${errorResult.error}.",
                )

                else -> {}
            }
            // Set after reporting, so the error reaches the view model before the Cancel state
            // closes the flow.
            viewModel.screenState.value = CaptureAction.Cancel
        })
    return miSnapView
}

/**
 * Binds one back-stack entry of the capture route to documentCapturePage. It wraps closing with an
 * exit event and Next with a navigation to the same route.
 */
@Composable
private fun captureNavContent(
    errorEvents: ErrorEventViewModel,
    onCloseAction: () -> Unit,
    navController: NavHostController,
    captureState: MutableState<CaptureState>,
    route: String,
) {
    // captureState.value is read when the entry composes, so every page starts from the
    // CaptureState remembered by captureNav.
    documentCapturePage(
        captureState = captureState.value,
        onCloseAction = {
            // The exit event is sent before onCloseAction runs, so the listener hears it first.
            errorEvents.tracker.value
            AccountsSdk.eventListener?.onEvent("exit", null)
            onCloseAction()
        },
        onNextCapture = {
            navController.navigate(
                route = route,
                navOptions = NavOptions.Builder().setPopUpTo(0, true).setLaunchSingleTop(true).build(),
            )
        }
    )
}

/**
 * Registers the capture route on the given builder; captureNav calls it from inside NavHost with
 * that builder as this.
 */
private fun captureNavGraph(
    route: String,
    errorEvents: ErrorEventViewModel,
    onCloseAction: () -> Unit,
    navController: NavHostController,
    captureState: MutableState<CaptureState>,
    builder: NavGraphBuilder,
) {
    // Each navigation to this route composes this block for its new back-stack entry.
    builder.composable(route) {
        captureNavContent(errorEvents, onCloseAction, navController, captureState, route)
    }
}
