/*
 * Keeps the display of the activity behind a context awake (or lets it sleep again) while a frame
 * is being captured; a context that is not an activity is left alone.
 */
package com.gallator.android.payments.impl

import android.app.Activity
import android.content.Context
import android.view.WindowManager

internal object KeepScreenOnHelper {
    fun setKeepScreenOn(context: Context) {
        (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearKeepScreenOn(context: Context) {
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setup(context: Context) = setKeepScreenOn(context)

    fun release(context: Context) = clearKeepScreenOn(context)
}
