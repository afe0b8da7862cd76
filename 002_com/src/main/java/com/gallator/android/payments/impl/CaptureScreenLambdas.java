/*
 * Wraps the capture screen's Compose lambdas under fixed keys when the class is initialized. Only
 * the close-icon wrapper is kept, in a public field. The other four wrappers are created during
 * static initialization and are not stored.
 */
package com.gallator.android.payments.impl;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static holders for Compose lambda singletons used by the document capture screen.
 */
public abstract class CaptureScreenLambdas {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-823596007, false, CloseIconContent.INSTANCE);

    static {
        ComposableLambdaKt.composableLambdaInstance(496061719, false, TooFarCaptureFalseLambda.instance);
        ComposableLambdaKt.composableLambdaInstance(131647015, false, TooFarCaptureTrueLambda.instance);
        ComposableLambdaKt.composableLambdaInstance(1628530478, false, DocumentCaptureCallbacksLambda.instance);
        ComposableLambdaKt.composableLambdaInstance(-1981931661, false, CaptureScreenSingletons.INSTANCE);
    }
}
