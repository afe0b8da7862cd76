/*
 * Creates ComposableLambda wrappers around the capture screen's singleton render objects once,
 * when the class is initialized, and exposes closeIconLambda as a field for callers to share.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CaptureScreenSingletons {

    /**
     * The key matches the one CloseIconLambda passes to traceEventStart. false marks the wrapper
     * as not tracked for recomposition.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(315964690, false, CloseIconLambda.INSTANCE);

    static {
        // Each wrapper gets its own integer key and the same untracked flag. The wrapped INSTANCE
        // or instance field is initialized when its class loads, which happens on first access
        // here.
        ComposableLambdaKt.composableLambdaInstance(-1717214217, false, IdDocumentCaptureComposable.instance);
        ComposableLambdaKt.composableLambdaInstance(-771516056, false, PassportTooFarLambda.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(867015400, false, SelfieTooFarLambda.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(-1452416681, false, SelfieCaptureComposable.instance);
        ComposableLambdaKt.composableLambdaInstance(-2123574048, false, FrontDocumentPreviewLambda.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(573493669, false, SelfieRetryLambda.INSTANCE);
    }
}
