/*
 * When Compose disposes the effect, clears the keep-screen-on flag on the held activity's window
 * so the display may turn off again.
 */
package com.gallator.android.payments.impl;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable for DisposableEffect that clears the keep-screen-on window flag.
 */
public final class KeepScreenOnDisposable implements DisposableEffectResult {
    
    public final Activity activity;
    
    public KeepScreenOnDisposable(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void dispose() {
        Activity act;
        // A null activity or null window makes dispose do nothing instead of throwing; clearing a
        // flag that is not set changes nothing.
        if ((act = activity) != null) {
            Window win;
            if ((win = act.getWindow()) != null) {
                // WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                win.clearFlags(128);
            }
        }
    }
}
