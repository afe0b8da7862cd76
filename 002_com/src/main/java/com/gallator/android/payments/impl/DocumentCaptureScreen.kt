/*
 * Drives a multi-step document capture flow for check images: a single-route navigation host shows
 * one capture page per document, and each page picks its next step from how many results the view
 * model already holds. Once every document is captured, the results go to the event listener or a
 * deposit submission starts. The camera is a MiSnapView inside the Compose tree. Its frame,
 * feedback, torch and error streams feed the view model, and the view model's flows decide which
 * overlays show. Moving to the next document re-navigates to the same route, which builds a fresh
 * page and view model.
 */
package com.gallator.android.payments.impl

import android.app.Activity
import android.graphics.BitmapFactory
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.ui.components.LoadingScreen
import com.gallator.android.alcore.ui.components.TryAgainScreen
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.R
import com.gallator.android.payments.sdk.callback.CheckCaptureSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckCaptureDetailsModel
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import com.gallator.android.payments.ui.theme.paymentsSdkColors
import com.miteksystems.misnap.controller.MiSnapController.ErrorResult
import com.miteksystems.misnap.controller.MiSnapController.FrameResult
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction
import com.miteksystems.misnap.workflow.view.MiSnapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts the capture flow in a NavHost with one route and replays the latest payments event once
 * when it first enters composition. The capture argument is read only on first composition,
 * because the remembered state has no key, so later changes to it are ignored.
 */
@Composable
internal fun CaptureNav(
    capture: CaptureState,
    onCloseAction: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentsViewModel = viewModel()
) {
    val navController = rememberNavController()
    // Wraps the starting CaptureState so the route builder can read it through MutableState each
    // time the destination is composed.
    val captureState = remember {
        mutableStateOf(capture)
    }

    // A Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.replayLatestPaymentsEvent()
    }

    // The same string serves as start destination and as the target of the self-navigation in
    // addCaptureRoute, so the two must stay equal.
    val captureRoute = "capture_route"
    NavHost(
        navController,
        startDestination = captureRoute,
        modifier
    ) {
        // Passes this NavGraphBuilder explicitly instead of calling an extension, so the route is
        // registered inside the NavHost builder block.
        addCaptureRoute(captureRoute, viewModel, onCloseAction, navController, captureState, this)
    }

}

/**
 * Runs one capture step: on first composition it sets up the view model, then renders the view
 * that the view model's state flow selects. The view model comes from the nearest
 * ViewModelStoreOwner, which inside a NavHost is the back stack entry. So each navigation to the
 * route gets a new instance, and this setup runs once per document.
 */
@Composable
internal fun DocumentCapturePage(
    captureState: CaptureState,
    onCloseAction: () -> Unit,
    onNextCapture: () -> Unit,
    modifier: Modifier = Modifier
) {
    //region ViewModel initialization and bindings
    val viewModel = viewModel<DocumentCaptureViewModel>()

    // A null captureState marks a new view model, so the setup below runs once per instance even
    // though composition repeats.
    if (viewModel.captureState == null) {
        viewModel.captureState = captureState

        // An empty document list is reported and moved straight to CaptureErrorState, which closes the
        // flow through onCloseAction.
        if (captureState.documentsToCapture.isEmpty()) {
            viewModel.reportError("List of documents are invalid!")
            viewModel.captureStateFlow.value = CaptureErrorState.INSTANCE
        } else {
            // The number of stored results is the index of the next document. For example, with
            // [FRONT, BACK] and one result stored, the BACK document is next.
            val capturedCount = viewModel.getCaptureResults().size
            // Check if all documents are captured
            if (capturedCount < viewModel.captureState!!.documentsToCapture.size) {
                // Builds the screen event from the name of the document about to be captured,
                // before the capture starts.
                val (screenEventName, screenEventParams) = viewModel.session.value.buildScreenEvent(
                    viewModel.captureState!!.documentsToCapture[capturedCount].name
                )
                // Sending is skipped when no event listener is set.
                PaymentsSdk.eventListener?.onEvent(screenEventName, screenEventParams)
                // Initialize next or first document capture
                val captureConfig = CaptureConfig(
                    type = viewModel.captureState!!.documentsToCapture[viewModel.getCaptureResults().size],
                    index = viewModel.getCaptureResults().size + 1,
                    total = viewModel.captureState!!.documentsToCapture.size,
                    manual = viewModel.captureState!!.manualCapture || PaymentsSdk.customize.documentsCaptureCustomize.forceManualCapture
                )
                // currentCapture must be set here because CaptureCamera reads it with a non-null
                // assertion when it builds the MiSnap settings. Continuing the example above, the
                // config is type BACK, index 2, total 2.
                viewModel.currentCapture = captureConfig
                // Setting CaptureDocument makes the when below render the camera and its overlays.
                viewModel.captureStateFlow.value = CaptureDocument(captureConfig)
            } else {
                // With all documents captured, a CHECK_CAPTURE flow hands the images back, and any
                // other feature submits a deposit.
                if (viewModel.captureState!!.feature == CaptureStage.CHECK_CAPTURE) {
                    // Provide all captured results
                    (PaymentsSdk.eventListener as? CheckCaptureSdkCallback)?.onSuccess(
                        viewModel.getCaptureResults().map {
                            // Each stored result is mapped to its type and encoded image. The
                            // callback runs only if the listener is a CheckCaptureSdkCallback.
                            CheckCaptureDetailsModel(
                                documentType = it.documentType,
                                file = it.encodedImage,
                            )
                        }
                    )
                    // CheckCapturedState is handled by the same branch as errors, which calls
                    // onCloseAction.
                    viewModel.captureStateFlow.value = CheckCapturedState
                } else {
                    // Submit check deposit
                    viewModel.captureStateFlow.value = UploadCaptureState.INSTANCE
                    // The loading screen event is sent after the state switch, so it matches the
                    // LoadingScreen shown for UploadCaptureState.
                    PaymentsSdk.eventListener?.onEvent(
                        "screen",
                        mapOf(EventMetadata.SCREEN.key to "payments-check-deposit_loading")
                    )
                    // A submit event with no parameters marks the start of the deposit request.
                    PaymentsSdk.eventListener?.onEvent("submit", null)
                    // The submission runs on the IO dispatcher in the view model's scope, so it
                    // outlives this composable but is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SubmitCheckDepositAction(viewModel).run()
                    }
                }
            }
        }
    }

    // The view model observes the lifecycle of the hosting screen
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The view model is registered as a lifecycle observer, and it is re-registered if the
    // lifecycle object changes. onDispose removes it so the view model holds no observer link
    // after the page leaves.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(viewModel)
        onDispose {
            lifecycle.removeObserver(viewModel)
        }
    }
    //endregion

    //region Context and View States
    val context = LocalContext.current
    // Only the main view state stops collecting while the lifecycle is below STARTED. The overlay
    // flows below are collected for as long as they stay in composition.
    val captureStateView = viewModel.captureStateView.collectAsStateWithLifecycle()
    // Controls whether the captured frame image shows instead of the live preview.
    val previewVisibleFlow = viewModel.cameraPreviewVisibleFlow.collectAsState()
    // True while a captured frame waits for manual acceptance. It hides the shutter and torch
    // controls and shows the accept overlay.
    val captureInProgressFlow = viewModel.captureInProgressFlow.collectAsState()
    // These two drive the guidance frame and the last MiSnap user action hint in
    // DocumentFrameOverlay.
    val userActionVisibleFlow = viewModel.userActionVisibleFlow.collectAsState()
    val lastUserActionFlow = viewModel.lastUserActionFlow.collectAsState()
    // Holds the MiSnapView that the AndroidView factory builds, so the shutter and torch buttons
    // can reach it. It stays null until the factory has run.
    val miSnapViewCompose = remember {
        mutableStateOf<MiSnapView?>(value = null)
    }
    // Mirrors the torch state that MiSnap reports. The torch button only asks MiSnap to toggle,
    // and this value changes when the torch event arrives.
    val torchEnabledStateCompose = remember {
        mutableStateOf(value = false)
    }
    val documentsCaptureCustomize = PaymentsSdk.customize.documentsCaptureCustomize
    // The string is resolved here in composition, because the timer call below runs in a
    // coroutine, where stringResource cannot be called.
    val timerTextMessage = stringResource(id = documentsCaptureCustomize.switchManual)
    // Keyed on the view state, so every state change cancels the running effect and starts the
    // timer again with the same message.
    LaunchedEffect(captureStateView.value) {
        TimeoutToastCoroutine(viewModel, viewModel.captureStateView, context, timerTextMessage).checkTimeout()
    }
    KeepScreenOn()
    // While the BackHandler is composed, back presses are swallowed. The TryAgain view leaves it
    // out, so the system back works there.
    if (captureStateView.value != TryAgainState) {
        BackHandler {
            // back presses are consumed everywhere except on the try again view
        }
    }
    //endregion

    // General camera wrapper container
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // Each view state maps to one render or action. Terminal states call callbacks directly
        // from composition, so they run on each recomposition while that state lasts.
        when (val state = captureStateView.value) {
            TryAgainState -> {
                // Try again returns to the view model's continueAction, and close leaves through
                // the host's onCloseAction.
                TryAgainScreen(
                    onButtonClick = viewModel::continueCaptureProcess,
                    onBackClick = onCloseAction,
                    customize = documentsCaptureCustomize.tryAgainCustomize,
                    scheme = MaterialTheme.paymentsSdkColors.documentCaptureTokens.tryAgainToken,
                    topAppBarScheme = MaterialTheme.paymentsSdkColors.documentCaptureTokens.topAppBarTokens,
                    buttonScheme = MaterialTheme.paymentsSdkColors.documentCaptureTokens.buttonTokens
                )
            }

            // Render camera capture view overlays
            is CaptureDocument -> {
                // Render Capture SDK view, always visible
                CaptureCamera(
                    viewModel = viewModel,
                    documentCapture = state.captureInfo,
                    onUpdateMiSnapViewAction = {
                        miSnapViewCompose.value = it
                    },
                    onEnableTorchAction = {
                        torchEnabledStateCompose.value = it
                    }
                )
                // Layered above the camera: it shows the frozen frame when a preview is visible or
                // awaits acceptance, and the guidance frame otherwise.
                CaptureFrameOverlay(
                    documentCapture = state.captureInfo,
                    cameraPreviewVisible = previewVisibleFlow.value,
                    captureInProgress = captureInProgressFlow.value,
                    userActionVisible = userActionVisibleFlow.value,
                    action = lastUserActionFlow.value
                )
                // Controls are removed while a frame waits for acceptance, so the user cannot
                // shoot again or toggle the torch during review.
                if (!captureInProgressFlow.value) {
                    CaptureInterfaceOverlay(
                        documentCapture = state.captureInfo,
                        onCaptureClick = {
                            if (viewModel.shouldCaptureNow()) {
                                // The screen helper is set up only when capture is due now, and
                                // released right after. The picture itself is taken through the
                                // stored MiSnapView, and nothing happens if the view is not built
                                // yet.
                                KeepScreenOnHelper.setup(context)
                            }
                            KeepScreenOnHelper.release(
                                context
                            )
                            // Take picture
                            miSnapViewCompose.value?.takePicture()
                        },
                        onCancelClick = CaptureCancelFunction(viewModel),
                        torchEnabled = torchEnabledStateCompose.value,
                        onTouchClick = {
                            miSnapViewCompose.value?.setTorchEnabled(
                                !torchEnabledStateCompose.value
                            )
                        }
                    )
                }

                // Always composed. Its visible flag follows captureInProgress, which lets the
                // accept panel animate in. Accept starts the capture with the current frame, and
                // cancel resets to live capture.
                ManualAcceptOverlay(
                    visible = captureInProgressFlow.value,
                    onAcceptClick = {
                        viewModel.startCapture(context = context)
                    },
                    onCancelClick = RestartCaptureFunction(viewModel)
                )
            }

            // Errors, finished check captures and CaptureStatus all end the flow through the
            // host's close action.
            CaptureErrorState.INSTANCE, CheckCapturedState, CaptureStatus -> {
                LaunchedEffect(state) {
                    onCloseAction()
                }
            }

            // Shown while the IO coroutine above submits the deposit.
            UploadCaptureState.INSTANCE -> {
                LoadingScreen(
                    customize = documentsCaptureCustomize.loadingCustomize,
                    scheme = MaterialTheme.paymentsSdkColors.documentCaptureTokens.loadingTokens
                )
            }

            // Asks the route to rebuild itself, which creates a new page and view model for the
            // next document (or, after a retry, for the upload again).
            CaptureStepState.Done, CaptureStatus.Capture -> {
                LaunchedEffect(state) {
                    onNextCapture()
                }
            }

            // Renders nothing over the black background.
            CaptureStepState.Idle -> Unit
        }
    }
}

/**
 * Embeds a MiSnapView and wires its LiveData outputs to the view model. The factory runs once per
 * AndroidView instance, so the settings and observers are fixed for that view. It expects the view
 * model's currentCapture and captureState to be set, and the setup in DocumentCapturePage does
 * that first.
 */
@Composable
private fun CaptureCamera(
    viewModel: DocumentCaptureViewModel,
    documentCapture: CaptureConfig,
    onUpdateMiSnapViewAction: (MiSnapView) -> Unit,
    onEnableTorchAction: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Observers use the composition's lifecycle owner, so MiSnap callbacks stop when that owner is
    // destroyed.
    val owner = LocalLifecycleOwner.current
    // The factory builds the view and links it to Compose through onUpdateMiSnapViewAction before
    // it returns the view.
    AndroidView(
        factory = { ctx ->
            //region MiSnap SDK setup and initialization
            val miSnapView = MiSnapView(ctx)
            val settings = MiSnapSettings(
                when (viewModel.currentCapture!!.type) {
                    // The document type selects the MiSnap check use case. A CHECK_DEPOSIT_FRONT
                    // document maps to CHECK_FRONT.
                    DocumentTypeModel.CHECK_DEPOSIT_FRONT -> MiSnapSettings.UseCase.CHECK_FRONT
                    // A CHECK_DEPOSIT_BACK document maps to CHECK_BACK.
                    DocumentTypeModel.CHECK_DEPOSIT_BACK -> MiSnapSettings.UseCase.CHECK_BACK
                },
                viewModel.captureState!!.cameraToken,
            )
            settings.analysis.document.enableDocumentClassification = true
            settings.analysis.document.trigger = if (viewModel.shouldCaptureNow())
                MiSnapSettings.Analysis.Document.Trigger.MANUAL
            else MiSnapSettings.Analysis.Document.Trigger.AUTO
            settings.analysis.document.enableEnhancedManual = true
            // Setup MiSnap SDK
            miSnapView.startMiSnapSession(settings, owner) {}
            // Link MiSnap SDK with Compose
            onUpdateMiSnapViewAction(miSnapView)
            miSnapView.finalFrame.observe(owner) { frame ->
                when (frame) {
                    is FrameResult.DocumentAnalysis -> {
                        // Stores the final frame bytes in the shared CaptureConfig, which
                        // CaptureFrameOverlay decodes for the preview.
                        documentCapture.encodedImage = frame.frame
                    }

                    is FrameResult.FaceAnalysis -> {
                        // Face frames are stored the same way as document frames.
                        documentCapture.encodedImage = frame.frame
                    }

                    is FrameResult.BarcodeAnalysis -> {
                        // barcode frames are ignored
                        return@observe
                    }
                }

                // When capture is due now and manual acceptance preview is on, the frame is held
                // for review. Otherwise it is passed straight to startCapture.
                if (viewModel.shouldCaptureNow() && PaymentsSdk.customize.documentsCaptureCustomize.manualAcceptancePreview) {
                    // display preview and wait for user action
                    if (frame is FrameResult.DocumentAnalysis) {
                        // disable torch
                        miSnapView.setTorchEnabled(false)
                    }

                    // Setting this flips captureInProgress, which shows the frozen frame and the
                    // accept panel and hides the capture controls.
                    viewModel.captureInProgress.value = true
                } else {
                    // no preview acceptance required, just start capture automatically
                    viewModel.startCapture(context = ctx)
                }
            }

            miSnapView.feedbackResult.observe(owner) { feedback ->
                viewModel.onUserAction(feedback.userAction)
            }

            miSnapView.torchEvents.observe(owner) {
                // Forwards each torch state change that MiSnap reports to the page's torch state,
                // which drives the torch icon.
                onEnableTorchAction(it!!)
            }

            miSnapView.controllerErrors.observe(owner) { errors ->
                when (errors) {
                    is ErrorResult.DocumentDetection -> {
                        // Each error kind is reported with its cause text before the shared move
                        // to CaptureErrorState below.
                        viewModel.reportError("Documents capture canceled. Cancel reason: ${errors.error}.")
                    }

                    is ErrorResult.DocumentAnalysis -> {
                        // Document analysis errors use the same message as detection errors.
                        viewModel.reportError("Documents capture canceled. Cancel reason: ${errors.error}.")
                    }

                    is ErrorResult.FaceAnalysis -> {
                        // Face errors get their own message prefix.
                        viewModel.reportError("Face capture canceled. Cancel reason: ${errors.error}.")
                    }
                }

                // All controller errors end in CaptureErrorState, which makes the page call
                // onCloseAction.
                viewModel.captureStateFlow.value = CaptureErrorState.INSTANCE
            }
            //endregion

            // Return MiSnap View
            miSnapView
        },
        modifier = modifier.fillMaxSize(),
    )
}

/**
 * Shows the captured frame as a preview and the document frame overlay above the camera.
 */
@Composable
private fun CaptureFrameOverlay(
    documentCapture: CaptureConfig,
    cameraPreviewVisible: Boolean,
    captureInProgress: Boolean,
    userActionVisible: Boolean,
    action: UserAction?,
    modifier: Modifier = Modifier
) {

    // Centres the frozen frame and the guidance frame on top of the camera view.
    Box(modifier = modifier
        .fillMaxSize(), contentAlignment = Alignment.Center) {
        // Read into a local so the null check below smart-casts the array for the decode.
        val encodedImage = documentCapture.encodedImage
        // The frame shows either after a successful capture or while it waits for acceptance, and
        // only once MiSnap has delivered bytes.
        if ((cameraPreviewVisible || captureInProgress) && encodedImage != null) {
            // The bytes are decoded again on each recomposition of this overlay.
            Image(
                bitmap = BitmapFactory.decodeByteArray(encodedImage, 0, encodedImage.size).asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The guidance frame fades out while a frame waits for review. showSuccess follows the
        // preview visibility.
        DocumentFrameOverlay(
            visible = !captureInProgress,
            showSuccess = cameraPreviewVisible,
            documentCapture = documentCapture,
            showFrame = userActionVisible,
            lastAction = action
        )
    }
}

/**
 * Wraps DocumentFrameOverlayContent in a fade so it animates in and out as visible changes.
 */
@Composable
private fun DocumentFrameOverlay(
    visible: Boolean,
    documentCapture: CaptureConfig,
    showSuccess: Boolean,
    showFrame: Boolean,
    lastAction: UserAction?,
    modifier: Modifier = Modifier
) {
    // With the default AnimatedVisibility, the content leaves composition once the fade-out ends.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Arguments are passed by position, so their order must match DocumentFrameOverlayContent's
        // parameter order.
        DocumentFrameOverlayContent(showSuccess, documentCapture, showFrame, lastAction)
    }
}

/**
 * Draws the live capture controls: a top title bar with close, and a bottom bar with step text, an
 * optional shutter and a torch toggle.
 */
@Composable
private fun CaptureInterfaceOverlay(
    documentCapture: CaptureConfig,
    onCaptureClick: () -> Unit,
    onCancelClick: () -> Unit,
    torchEnabled: Boolean,
    onTouchClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        //region Top toolbar with information
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureBackground)
        ) {
            // The title depends on the document side, and both come from the SDK customization.
            val titleRes = when (documentCapture.type) {
                DocumentTypeModel.CHECK_DEPOSIT_FRONT -> PaymentsSdk.customize.documentsCaptureCustomize.checkFrontTitle
                DocumentTypeModel.CHECK_DEPOSIT_BACK -> PaymentsSdk.customize.documentsCaptureCustomize.checkBackTitle
            }
            // Kept to a single line with an ellipsis. The 48dp horizontal padding keeps the text
            // clear of the close button.
            Text(
                text = stringResource(
                    id = titleRes
                ),
                color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                style = PaymentsSdk.customize.documentsCaptureCustomize.titleTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(vertical = 18.dp, horizontal = 48.dp)
            )
        }
        // Close calls cancelCaptureDocument on the view model, not the host's close action.
        IconButton(
            onClick = onCancelClick,
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(top = 8.dp)
                .size(48.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                tint = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                contentDescription = null
            )
        }
        //endregion

        //region Bottom toolbar with steps, capture and torch controls
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
                .height(80.dp)
                .background(MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureBackground)
        ) {
            // Step text shows only for flows with more than one document, for example index 2 and
            // total 2 as format arguments.
            if (documentCapture.total > 1) {
                Text(
                    text = stringResource(
                        id = PaymentsSdk.customize.documentsCaptureCustomize.steps,
                        documentCapture.index,
                        documentCapture.total,
                    ),
                    color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                    style = PaymentsSdk.customize.documentsCaptureCustomize.stepsTextStyle,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterStart)
                        .width(150.dp)
                        .padding(start = 24.dp)
                )
            }

            // The shutter exists only for manual capture, set from the capture state or by the
            // forceManualCapture customization.
            if (documentCapture.manual) {
                // Show only if manual capture is enabled
                val interactionSource = remember { MutableInteractionSource() }
                // The pressed state of the remembered interaction source swaps the shutter image
                // while the button is held.
                val img = if (interactionSource.collectIsPressedAsState().value) {
                    R.drawable.ic_camera_button_selected
                } else {
                    R.drawable.ic_camera_button
                }
                IconButton(
                    interactionSource = interactionSource,
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .size(60.dp),
                    onClick = onCaptureClick,
                ) {
                    // An unspecified tint keeps the drawable's own colours.
                    Icon(
                        painter = painterResource(id = img),
                        contentDescription = "camera shutter",
                        tint = Color.Unspecified
                    )
                }
            }

            // The filled icon shows the torch as on and the outlined icon shows it as off.
            val torchIcon = when (torchEnabled) {
                true -> Icons.Filled.WbSunny
                false -> Icons.Outlined.WbSunny
            }
            // The click only asks MiSnap to toggle the torch. The icon changes once the torch
            // event updates the page state.
            IconButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .padding(end = 5.dp)
                    .size(70.dp),
                onClick = onTouchClick,
            ) {
                Icon(
                    imageVector = torchIcon,
                    contentDescription = null,
                    tint = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                )

            }
        }
        //endregion
    }
}

/**
 * Shows the preview title and the accept or retake panel while a captured frame waits for the
 * user's decision.
 */
@Composable
private fun ManualAcceptOverlay(
    visible: Boolean,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The box always fills the screen, and its children follow the visible flag.
    Box(modifier = modifier.fillMaxSize()) {
        //region Top toolbar with information
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureBackground)
        ) {
            //region Top Title Header
            if (visible) {
                // The preview title is composed only while visible, so the top column is empty
                // otherwise.
                Text(
                    text = stringResource(
                        id = PaymentsSdk.customize.documentsCaptureCustomize.previewTitle,
                    ),
                    color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                    style = PaymentsSdk.customize.documentsCaptureCustomize.titleTextStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(vertical = 18.dp, horizontal = 48.dp)
                )
            }
            //endregion
        }
        //endregion
        //region Accept preview overlay
        // Change overlay, by enabling user action selection dialog box
        // User will be able to accept or reject the capture
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            enter = slideInVertically(tween()) { it },
        ) {
            // The panel slides up from below by its full height, because the offset lambda returns
            // the full height. It has no explicit exit animation.
            ManualAcceptOverlayAnimation(onAcceptClick, onCancelClick)
        }
        //endregion
    }
}

/**
 * Registers the single capture destination. Its next-capture callback re-navigates to the same
 * route, so a new page and view model handle the next document.
 */
private fun addCaptureRoute(
    captureRoute: String,
    session: PaymentsViewModel,
    onCloseAction: () -> Unit,
    navController: NavHostController,
    captureState: MutableState<CaptureState>,
    navGraphBuilder: NavGraphBuilder
) {
    // The destination reads captureState.value when it composes, so each rebuilt page gets the
    // current CaptureState.
    navGraphBuilder.composable(captureRoute) {
        DocumentCapturePage(
            captureState = captureState.value,
            onCloseAction = onCloseAction,
            onNextCapture = {
                // capture navigate to next document capture
                val demo = navController.currentDestination
                if (demo?.route == captureRoute) {
                    // Recreate navigation to the same route
                    navController.navigate(captureRoute) {
                        // popUpTo with inclusive removes the current entry before the new one is
                        // pushed, so the back stack keeps one capture entry. Removing the entry
                        // also clears its view model.
                        popUpTo(captureRoute) { inclusive = true }
                    }
                }
            }
        )
    }
}

/**
 * Keeps the display awake while this composable is in composition.
 */
@Composable
private fun KeepScreenOn() {
    // A context that is not an Activity makes the effect do nothing.
    val activity = LocalContext.current as? Activity
    DisposableEffect(Unit) {
        // Added once on entry, because the Unit key stops the effect from re-running on
        // recomposition.
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            // Cleared on dispose so the flag does not outlive the capture screen.
            activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

}
