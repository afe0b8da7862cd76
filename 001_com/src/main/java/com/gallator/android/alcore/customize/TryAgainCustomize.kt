/*
 * Builds a retry screen's settings from a TopAppBarCustomize, a ButtonCustomize and the screen's
 * own error message, style and icon. Each nested default is a new instance made at construction.
 * The generated copy() is shallow, so a copy shares the nested objects unless they are replaced.
 * The screen's text comes from three places using one Context: topAppBarCustomize.getTitle,
 * buttonCustomize.getText and getErrorMessageText. Each of these prefers its literal override over
 * its string resource.
 */
package com.gallator.android.alcore.customize

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Error
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import com.gallator.android.alcore.R
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.ui.theme.gallatorTitleSRegular

/**
 * Configuration data class for customizing the "Try Again" screen components in Gallator SDK.
 *
 * **Component Overview:**
 * - Top app bar for screen title and close button
 * - Error icon and message
 * - Try again button
 *
 * @property topAppBarCustomize Configuration for the screen's top app bar. See [TopAppBarCustomize].
 *
 * @property buttonCustomize Configuration for the "Try Again" button appearance
 *                           and text styling. See [ButtonCustomize].
 *
 * @property errorMessageRes String resource ID for the error message.
 *                           Defaults to a standard Gallator SDK retry message.
 *
 * @property errorMessage Optional direct override for the error message text.
 *                        When provided, takes precedence over [errorMessageRes].
 *
 * @property errorMessageTextStyle Typography configuration for the error message text.
 *
 * @property errorIcon Vector icon for the error state. Defaults to Material Design
 *                     outlined error icon.
 *
 * @see ButtonCustomize For button styling configuration
 * @see TopAppBarCustomize For app bar customization
 * @see gallatorTitleSRegular For default typography
 * @see Icons.Outlined.Error For the default error icon
 */
@IncludeSource
data class TryAgainCustomize(
    val topAppBarCustomize: TopAppBarCustomize = TopAppBarCustomize(),
    val buttonCustomize: ButtonCustomize = ButtonCustomize(),
    @StringRes val errorMessageRes: Int = R.string.gallator_sdk_try_again_error_message,
    val errorMessage: String? = null,
    val errorMessageTextStyle: TextStyle = gallatorTitleSRegular,
    val errorIcon: ImageVector = Icons.Outlined.Error,
) {
    /**
     * Resolves the final error message text to display to the user.
     *
     * This method implements a priority system for text resolution:
     * 1. If [errorMessage] is provided (not null), it takes absolute precedence
     * 2. Otherwise, the string resource [errorMessageRes] is resolved using the provided [context]
     *
     * @param context Android context required for resolving string resources
     * @return Final error message text to display in the "Try Again" screen
     *
     * @see getString For Android string resource resolution
     */
    fun getErrorMessageText(context: Context): String {
        // Example: TryAgainCustomize(errorMessage = "Card declined") returns "Card declined"
        // without reading errorMessageRes, while TryAgainCustomize() resolves the default resource
        // through context. This choice does not depend on the nested app bar and button, whose
        // text overrides are resolved separately.
        val errorMessageAnswer = errorMessage ?: context.getString(errorMessageRes)
        // No value is stored, so calling again with a Context in another locale gives that
        // locale's version of the resource.
        return errorMessageAnswer
    }
}
