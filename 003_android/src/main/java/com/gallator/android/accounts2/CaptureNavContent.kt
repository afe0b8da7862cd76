/*
 * Shows the document capture page for the current capture state and connects its two exits: abort
 * reports an exit event and then leaves, while continue navigates to the configured route. Because
 * the page comes from screenState.value, changing that state switches the page that is shown.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.gallator.android.accounts.AccountsSdk

internal class CaptureNavContent(
    private val viewModel: ErrorEventViewModel,
    private val onExit: () -> Unit,
    private val navController: NavHostController,
    private val screenState: MutableState<CaptureState>,
    private val route: String,
) {
    @Composable
    fun AnimatedContentScope.renderContent(backStackEntry: NavBackStackEntry) {
        screenState.value.documentCapturePage(
            onAbort = {
                viewModel.tracker.value
                val (event, data) = "exit" to null
                AccountsSdk.eventListener?.onEvent(event, data)
                onExit()
            },
            onContinueAction = {
                navController.navigate(
                    route = route,
                    navOptions = NavOptions.Builder()
                        .setPopUpTo(0, true)
                        .setLaunchSingleTop(true)
                        .build(),
                )
            },
        )
    }
}
