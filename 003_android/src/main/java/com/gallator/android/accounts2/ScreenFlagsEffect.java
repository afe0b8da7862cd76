/*
 * A disposal callback that clears FLAG_KEEP_SCREEN_ON from the activity's window when Compose
 * disposes the effect.
 */
package com.gallator.android.accounts2;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenFlagsEffect implements DisposableEffectResult {
    public final Activity activity;

    public ScreenFlagsEffect (Activity activity) {
        this.activity = activity;
    }


    @Override public final void dispose () {
        Window window;
        // If either the activity or its window is null, nothing is cleared and dispose does
        // nothing.
        if (this.activity != null && (window = this.activity.getWindow()) != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
