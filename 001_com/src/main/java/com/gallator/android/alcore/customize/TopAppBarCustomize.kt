/*
 * Describes a top app bar as a title source, a close icon and a flag for showing that icon. The
 * icon and the flag are read directly, while the title passes through getTitle with a Context, so
 * a string resource is resolved only when the bar is shown. Nothing in this class ties closeIcon
 * to showClose, so an icon given while showClose is false is still stored and still counts in
 * equals.
 */
package com.gallator.android.alcore.customize

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.ui.graphics.vector.ImageVector
import com.gallator.android.alcore.R
import com.gallator.android.alcore.annotations.IncludeSource

/**
 * Configuration data class for customizing the top app bar appearance in Gallator SDK.
 *
 * This class provides customization options for the app bar including
 * title text, close icon and its visibility.
 *
 * @property titleRes String resource ID for the app bar title text.
 *                    Defaults to the standard Gallator SDK app bar title.
 * @property title Optional direct text override for the app bar title.
 *                 When provided, takes precedence over string resources.
 * @property closeIcon Vector icon for the close button.
 *                     Defaults to Material Design's outlined close icon.
 * @property showClose Controls visibility of the close button.
 *                     Defaults to true.
 *
 * @see getTitle Helper method for resolving the final title text
 * @see Icons.Outlined.Close For the default Material Design close icon
 * @see ImageVector For icon specification format details
 */
@IncludeSource
data class TopAppBarCustomize(
    @StringRes val titleRes: Int = R.string.gallator_sdk_app_bar_title,
    val title: String? = null,
    val closeIcon: ImageVector = Icons.Outlined.Close,
    val showClose: Boolean = true
) {
    /**
     * Resolves the final title text to display in the app bar.
     *
     * This method implements a priority system for text resolution:
     * 1. If [title] is provided (not null), it takes absolute precedence
     * 2. Otherwise, the string resource [titleRes] is resolved using the provided [context]
     *
     * @param context Android context required for resolving string resources
     * @return Final title text to display in the app bar
     *
     * @see getString For Android string resource resolution
     */
    fun getTitle(context: Context): String {
        // Precedence comes from the null check alone. TopAppBarCustomize(title = "Pay", titleRes =
        // otherId) yields "Pay", and TopAppBarCustomize() yields the default resource's text in
        // the context's locale. A resource id that names no string makes getString throw
        // Resources.NotFoundException.
        val titleAnswer = title ?: context.getString(titleRes)
        // Each call does a fresh lookup, and no title is kept on the instance.
        return titleAnswer
    }
}
