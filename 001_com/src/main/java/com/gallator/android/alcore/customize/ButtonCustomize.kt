/*
 * Holds a button's label source and its size and shape values as one immutable value, and resolves
 * the label against a Context only when it is shown. Callers read the Dp and TextStyle fields
 * directly and call getText when they need the label, so the resource lookup follows the Context's
 * current locale and configuration. Changes go through the generated copy(), which keeps every
 * field not named in the call.
 */
package com.gallator.android.alcore.customize

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallator.android.alcore.R
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.ui.theme.gallatorTitleSRegular

/**
 * Configuration data class for customizing button appearance and text in Gallator SDK.
 *
 * This class provides a way to customize button elements including:
 * - Button text content (via string resources or direct text)
 * - Text styling and typography
 * - Button dimensions (height, padding)
 * - Corner radius
 *
 * @property textRes String resource ID for the button text.
 *                   Defaults to the standard Gallator SDK button text resource.
 * @property text Optional direct text override. When provided, takes precedence over textRes.
 * @property textStyle Typography configuration for button text.
 * @property cornerSize Corner radius for rounded button corners.
 * @property heightSize Height of the button.
 * @property framingHorizontalSize Horizontal padding around button text content.
 * @property framingVerticalSize Vertical padding around button text content.
 *
 * @see ButtonCustomize.getText Helper method for text resolution
 * @see gallatorTitleSRegular For the default typography style
 */
@IncludeSource
data class ButtonCustomize(
    @StringRes val textRes: Int = R.string.gallator_sdk_button_text,
    val text: String? = null,
    val textStyle: TextStyle = gallatorTitleSRegular,
    val cornerSize: Dp = 12.dp,
    val heightSize: Dp = 50.dp,
    val framingHorizontalSize: Dp = 12.dp,
    val framingVerticalSize: Dp = 12.dp,
) {
    /**
     * Resolves the final text to display in the button.
     *
     * This method implements a priority system for text resolution:
     * 1. If [text] is provided (not null), it takes absolute precedence
     * 2. Otherwise, the string resource [textRes] is resolved using the provided [context]
     *
     * @param context Android context required for resolving string resources.
     * @return Final text string to display in the button
     *
     * @see getString For Android string resource resolution
     */
    fun getText(context: Context): String {
        // The elvis operator checks only for null, so any non-null override is returned as is and
        // context is never touched, even when textRes was also set. With text = null and a textRes
        // that names no string, getString throws Resources.NotFoundException.
        val textAnswer = text ?: context.getString(textRes)
        // Nothing is cached on the instance, so each call repeats the lookup and a Context with a
        // different locale gives a different label.
        return textAnswer
    }
}
