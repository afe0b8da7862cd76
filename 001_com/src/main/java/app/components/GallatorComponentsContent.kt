/*
 * Content lambdas of GallatorButton and GallatorTopAppBar: the label and the title text that the
 * customization resolves through the given context.
 */
package app.components

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.gallator.android.alcore.customize.ButtonCustomize
import com.gallator.android.alcore.customize.TopAppBarCustomize

fun GallatorButtonContent(customize: ButtonCustomize, context: Context): @Composable RowScope.() -> Unit = {
    Text(text = customize.getText(context), style = customize.textStyle)
}

fun GallatorTopAppBarTitleContent(customize: TopAppBarCustomize, context: Context): @Composable () -> Unit = {
    Text(text = customize.getTitle(context))
}
