/*
 * Draws the login screen as a full-screen stack: a cropped background image, a centered column
 * with title, subtitle, an optional error notification and a login button, a tinted logo at the
 * top center and a backend selector at the top end. All input comes from AuthUiState, and user
 * actions leave only through the login and backend-change callbacks. Box children are drawn in
 * call order, so each later child sits above the earlier ones, and the progress indicator, added
 * last and only while loading, is drawn over the rest.
 */
package auth.screen

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.apierror.ApiError
import ui.progress.ClickableProgressIndicator
import app.donut.Chip
import app.donut.PainterIcon as SmaIcon
import app.donut.SmaImage
import androidx.compose.material3.Text as SmaText
import app.notification.ui.showNotification
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import ui.action.BackendSelector as SmaBackendSelector
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R

/**
 * Holds no state of its own: it only reads state and forwards taps to onLoginClick and
 * onChangeBackend, so the caller must supply a new AuthUiState for anything to change.
 */
@Composable
fun AuthScreen(
    state: AuthUiState,
    onLoginClick: () -> Unit,
    onChangeBackend: (SMABackend) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Drawn first so it stays beneath every other child; Crop scales it to fill the screen and
        // trims what overflows.
        SmaImage(
            painter = painterResource(R.drawable.background_2024),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Centered and capped at maxWidth, so on a screen 800 dp wide the header is 512 dp wide
        // with 144 dp free on each side.
        AuthHeader(
            state = state,
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = maxWidth),
            onLoginClick = onLoginClick,
        )
        SmaIcon(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = LocalDimensions.current.spacingImage),
            painter = painterResource(R.drawable.logo_powertracker),
            tint = LocalColors.current.primary,
        )
        // statusBarsPadding keeps the selector below the status bar; the chosen backend goes
        // straight to onChangeBackend.
        SmaBackendSelector(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding(),
            onChangeBackend = onChangeBackend,
        )
        // Shown only while state.loading is true, with enabled = false and a white progress color.
        if (state.loading) {
            ClickableProgressIndicator(
                enabled = false,
                progressColor = Color.White,
            )
        }
    }
}

val maxWidth = 512.dp

@Composable
fun AuthHeader(
    state: AuthUiState,
    modifier: Modifier,
    onLoginClick: () -> Unit,
) {
    // The caller's alignment and width cap apply first, then system bar insets, then scrolling;
    // because padding comes after verticalScroll it belongs to the scrolled content. Start, top
    // and end use screenPaddingHorizontal, bottom uses largePadding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.current.screenPaddingHorizontal,
                top = LocalDimensions.current.screenPaddingHorizontal,
                end = LocalDimensions.current.screenPaddingHorizontal,
                bottom = LocalDimensions.current.largePadding,
            ),
    ) {
        AuthTitle(isTitle = true, text = stringResource(R.string.app_name))

        AuthTitle(isTitle = false, text = stringResource(R.string.app_subtitle))

        // The spacer and message appear only for a non-null error, so without an error there is no
        // gap between the subtitle and the button.
        if (state.error != null) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.mediumSpacing))
            AuthErrorMessage(state.error)
        }

        Chip(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.buttonSpacing),
            style = LocalButtonStyles.current.primary(),
            label = stringResource(R.string.auth_ins_login),
            onClick = onLoginClick,
        )
    }
}

/**
 * Both lines share the headline style and text color; isTitle only switches the weight between the
 * theme's bold and regular.
 */
@Composable
fun AuthTitle(
    modifier: Modifier = Modifier,
    isTitle: Boolean,
    text: String,
) {
    SmaText(
        text = text,
        style = LocalTypography.current.headline,
        modifier = modifier,
        color = LocalColors.current.textPrimary,
        fontWeight = if (isTitle) LocalTypography.current.bold.fontWeight else LocalTypography.current.regular.fontWeight,
        textAlign = TextAlign.Start,
    )
}

/**
 * A ServerConnection error shows the no-connection message; every other case, null included, shows
 * the generic login-failed message, both under the same error title.
 */
@Composable
fun AuthErrorMessage(error: ApiError?) {
    when (error) {
        is ApiError.ServerConnection -> {
            showNotification(
                type = SmaNotificationType.Error,
                title = stringResource(R.string.backend_error_title),
                message = stringResource(R.string.auth_no_connection),
            )
        }

        else -> {
            showNotification(
                type = SmaNotificationType.Error,
                title = stringResource(R.string.backend_error_title),
                message = stringResource(R.string.auth_ins_failed),
            )
        }
    }
}
