/*
 * Renders the shared Compose screens under Robolectric and checks their default resource texts,
 * the customize texts that replace them, the callbacks they fire, when the top bar hides its close
 * action, and the dark palette AlcoreTheme provides. Each test sets content once on the rule and
 * finds nodes by text or content description, so the asserted strings must match the resources
 * exactly.
 */
package com.gallator.android.alcore.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallator.android.alcore.customize.ButtonCustomize
import com.gallator.android.alcore.customize.LoadingCustomize
import com.gallator.android.alcore.customize.TopAppBarCustomize
import com.gallator.android.alcore.customize.TryAgainCustomize
import com.gallator.android.alcore.ui.components.GallatorButton
import com.gallator.android.alcore.ui.components.GallatorTopAppBar
import com.gallator.android.alcore.ui.components.LoadingScreen
import com.gallator.android.alcore.ui.components.TryAgainScreen
import com.gallator.android.alcore.ui.theme.AlcoreTheme
import com.gallator.android.alcore.ui.theme.GallatorColors
import com.gallator.android.alcore.ui.theme.darkGallatorColorPalette
import com.gallator.android.alcore.ui.theme.gallatorColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedScreensTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tryAgainScreenShowsResourceTextsAndCallsRetryAndClose() {
        var retries = 0
        var closes = 0
        rule.setContent {
            AlcoreTheme { TryAgainScreen(onButtonClick = { retries++ }, onBackClick = { closes++ }) }
        }
        // These strings come from the library resources, so changing the English resource text or
        // the default locale breaks these lookups.
        rule.onNodeWithText("Something went wrong. Please try again.").assertIsDisplayed()
        rule.onNodeWithText("Gallator").assertIsDisplayed()
        rule.onNodeWithContentDescription("Error").assertIsDisplayed()
        rule.onNodeWithText("Try again").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        // Each counter must be exactly 1, because one click on each node should fire its callback
        // once.
        assertEquals(1, retries)
        assertEquals(1, closes)
    }

    @Test
    fun givenTextsReplaceResourceTexts() {
        var clicks = 0
        rule.setContent {
            AlcoreTheme {
                // All three composables share one content with no layout. onNodeWithText needs
                // exactly one node per text, so the customize texts must differ from each other
                // and from the resource defaults still on screen.
                LoadingScreen(customize = LoadingCustomize(message = "Uploading"))
                TryAgainScreen(
                    onButtonClick = {}, onBackClick = {},
                    customize = TryAgainCustomize(
                        topAppBarCustomize = TopAppBarCustomize(title = "Deposit"),
                        errorMessage = "Check declined",
                    ),
                )
                GallatorButton(onClick = { clicks++ }, customize = ButtonCustomize(text = "Send"))
            }
        }
        rule.onNodeWithText("Uploading").assertIsDisplayed()
        rule.onNodeWithText("Deposit").assertIsDisplayed()
        rule.onNodeWithText("Check declined").assertIsDisplayed()
        rule.onNodeWithText("Send").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun loadingScreenShowsResourceMessage() {
        rule.setContent { LoadingScreen() }
        // The expected text ends in the single ellipsis character …, not three dots, and here the
        // screen renders without AlcoreTheme.
        rule.onNodeWithText("Loading…").assertIsDisplayed()
    }

    @Test
    fun closeActionHiddenWhenShowCloseFalseOrNotVisible() {
        rule.setContent {
            GallatorTopAppBar(onClose = {}, customize = TopAppBarCustomize(title = "A", showClose = false))
            GallatorTopAppBar(onClose = {}, visible = false, customize = TopAppBarCustomize(title = "B"))
        }
        rule.onNodeWithText("A").assertIsDisplayed()
        rule.onNodeWithText("B").assertIsDisplayed()
        // One check covers both bars: A hides the close action through showClose = false and B
        // through visible = false, yet B's title is still shown.
        rule.onNodeWithContentDescription("Close").assertDoesNotExist()
    }

    @Test
    fun themeProvidesDarkPalette() {
        var colors: GallatorColors? = null
        rule.setContent { AlcoreTheme(darkTheme = true) { colors = MaterialTheme.gallatorColors } }
        // colors is assigned inside composition, so waitForIdle lets composition run before the
        // value is read.
        rule.waitForIdle()
        assertEquals(darkGallatorColorPalette, colors)
    }
}
