package com.gallator.android.accounts2

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * Keeps the display awake while the camera works (the flag keepScreenOn() also sets for the whole
 * page): start sets the window flag and release clears it. A context that is not an Activity makes
 * both do nothing.
 */
internal object CameraHelper {
    fun start(context: Context) {
        (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun release(context: Context) {
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

internal fun Context.keepScreenOnEffect() = CameraHelper.start(this)

internal fun Context.retryCaptureEffect() = CameraHelper.release(this)
