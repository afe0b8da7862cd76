package com.gallator.android.accounts2;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenFlagsEffect implements DisposableEffectResult {
    public final Activity activity;

    public ScreenFlagsEffect (Activity activity) {
        this.activity = activity;
    }


    /**
     * Runs when the effect leaves composition to undo keep-screen-on. It does nothing if the
     * activity or its window is null.
     */
    @Override public final void dispose () {
        Activity activity = this.activity;
        Window window;
        if (activity != null && (window = activity.getWindow()) != null) {
            // 128 = FLAG_KEEP_SCREEN_ON
            window.clearFlags(128);
        }
    }
}
