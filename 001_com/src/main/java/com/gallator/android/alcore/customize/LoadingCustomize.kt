/*
 * Bundles the text shown during a loading state with its style, and waits until a Context is
 * supplied to choose between a literal message and a string resource. The data class gives value
 * equality and copy(), so a caller can change only messageTextStyle and keep the default resource.
 * getMessage is the single path that turns the two message fields into displayable text.
 */
package com.gallator.android.alcore.customize

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.text.TextStyle
import com.gallator.android.alcore.R
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.ui.theme.gallatorTitleSRegular

/**
 * Configuration data class for customizing the appearance of loading state elements.
 *
 * This class controls the loading message and its styling. It supports both string
 * resources and direct text customization.
 *
 * @property messageRes String resource ID for the loading message text.
 *                      Defaults to a standard Gallator SDK loading message.
 * @property message Optional direct text override for the loading message.
 *                   When provided, takes precedence over string resources.
 * @property messageTextStyle Text styling configuration for the message.
 *                            Defaults to gallatorTitleSRegular.
 *
 * @see getMessage Helper method for resolving the final message text
 * @see gallatorTitleSRegular For the default text style from the SDK theme
 */
@IncludeSource
data class LoadingCustomize(
    @StringRes
    val messageRes: Int = R.string.gallator_sdk_loading_message,
    val message: String? = null,
    val messageTextStyle: TextStyle = gallatorTitleSRegular
) {
    /**
     * Resolves the final message text to display.
     *
     * This method implements a priority system for text resolution:
     * 1. If [message] is provided (not null), it takes precedence
     * 2. Otherwise, the string resource [messageRes] is resolved using the provided [context]
     *
     * @param context Android context required for resolving string resources
     * @return Final message text to display in the loading state
     *
     * @see getString For Android string resource resolution
     */
    fun getMessage(context: Context): String {
        // Example: LoadingCustomize(message = "Please wait") returns "Please wait" for any
        // context, while LoadingCustomize() resolves messageRes. A non-null message means
        // messageRes is never read, even if it was set explicitly.
        val messageAnswer = message ?: context.getString(messageRes)
        // The result is recomputed on every call rather than stored, so it tracks whichever
        // Context is passed each time.
        return messageAnswer
    }
}
