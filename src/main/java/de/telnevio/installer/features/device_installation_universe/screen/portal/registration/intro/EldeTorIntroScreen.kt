/*
 * Builds the portal registration intro screen in Compose: a bottom-sheet layout whose header,
 * footer, sheet and scrolling body come from the composables below. The screen reads only the
 * sheet state and the loading flag from the UI state. Back, close, start and skip clicks go to
 * EldeTorIntroListener, while hide and retry clicks from the sheet go to
 * EldeTorIntroSheetListener. The layout hands its sheet lambda an open state, which
 * EldeTorIntroBottomSheet turns into the message sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import components.Button
import components.Image
import components.Text

import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import norvevex.NorveVexFromState

import ui.progress.ClickableProgressIndicator

import scaffold.BottomSheetLayout
import installer.ui.TopAppBar

import portal.registration.intro.PortalRegistrationIntroUiState

import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalShapes
import theme.cornerRadius
import theme.largeSpacing
import theme.mediumSpacing
import theme.styleBodyPrimary
import theme.styleCaptionPrimary
import theme.styleTitlePrimary

@Composable
fun EldeTorIntroScreen(
    uiState: PortalRegistrationIntroUiState,
    contentClickListener: EldeTorIntroListener,
    sheetClickListener: EldeTorIntroSheetListener
) {
    // Dismissing the sheet through the layout calls onHideSheetClick, the same handler as the
    // sheet's own close button, so both ways of closing end in one place.
    BottomSheetLayout(
        headerBar = { EldeTorIntroTopBar(contentClickListener) },
        footerBar = { EldeTorIntroBottomBar(contentClickListener) },
        sheetState = uiState.sheetState,
        onCloseBottomSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { openState -> EldeTorIntroBottomSheet(openState, sheetClickListener) },
    ) { EldeTorIntroContent() }

    // The indicator is shown only while contentState reports loading. It is emitted after the
    // layout rather than inside it, so it is not part of the scrolling body.
    if (uiState.contentState.isLoading) {
        ClickableProgressIndicator()
    }

}

@Composable
fun EldeTorIntroBottomBar(callbacks: EldeTorIntroListener) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start and skip buttons take the full width of the footer column. Each click goes
        // straight to its listener method.
        Button(
            style = LocalButtonStyles.current.primary(),
            text = stringResource(R.string.onboarding_privacy_policy_continue_cta),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(callbacks) { callbacks::onStartRegistrationClick }
        )
        Button(
            style = LocalButtonStyles.current.tertiary(),
            text = stringResource(R.string.onboarding_privacy_policy_accept_decline_cta),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(callbacks) { callbacks::onSkipRegistrationClick }
        )
    }
}

@Composable
fun EldeTorIntroBottomSheet(
    sheetState: SheetState.Open,
    callbacks: EldeTorIntroSheetListener
) {
    // The parameter is already SheetState.Open, so MessageState is the only case handled here; any
    // other Open subtype renders nothing in the sheet.
    when (sheetState) {
        is SheetState.Open.MessageState -> {
            // Retry is sent to onLoadPlantInfoRetryClick and close to onHideSheetClick. Both
            // references are remembered per listener, as in the footer buttons.
            NorveVexFromState(
                norveVexState = sheetState,
                onRetry = remember(callbacks) { callbacks::onLoadPlantInfoRetryClick },
                onCloseSheetClick = remember(callbacks) { callbacks::onHideSheetClick },
            )
        }
        else -> Unit
    }
}

@Composable
fun EldeTorIntroContent() {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // moves with it. The body can then grow taller than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.largeSpacing,
                end = LocalDimensions.largeSpacing,
                top = LocalDimensions.cornerRadius,
                bottom = LocalDimensions.mediumSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.onboarding_privacy_policy_title),
            style = LocalShapes.styleTitlePrimary()
        )

        // Padding is applied before fillMaxWidth, so the image fills the width left after the
        // padding on both sides. FillWidth scales it to that width and keeps its aspect ratio.
        Image(
            modifier = Modifier
                .padding(LocalDimensions.cornerRadius)
                .fillMaxWidth(),
            painter = painterResource(R.drawable.img_onboarding),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(R.string.onboarding_privacy_policy_description),
            style = LocalShapes.styleBodyPrimary()
        )

        // The spacers reuse the theme's spacing values, so the gaps between text blocks follow the
        // dimensions from LocalDimensions.
        Spacer(modifier = Modifier.height(LocalDimensions.largeSpacing))

        Text(
            text = stringResource(id = R.string.onboarding_privacy_policy_consent),
            style = LocalShapes.styleCaptionPrimary()
        )

        Spacer(modifier = Modifier.height(LocalDimensions.cornerRadius))

        Text(
            text = stringResource(R.string.onboarding_privacy_policy_account_title),
            style = LocalShapes.styleBodyPrimary()
        )

        Spacer(modifier = Modifier.height(LocalDimensions.largeSpacing))

        Text(
            text = stringResource(id = R.string.onboarding_privacy_policy_account_description),
            style = LocalShapes.styleCaptionPrimary()
        )
    }
}

@Composable
fun EldeTorIntroTopBar(
    callbacks: EldeTorIntroListener
) {
    // The navigation icon maps to onBackClick and the action icon to onCloseClick. The title comes
    // from the shared module's resources, not from this feature's R.
    TopAppBar(
        title = stringResource(de.telnevio.installer.features.shared.R.string.common_PrivacyPolicy),
        onNavigationClick = remember(callbacks) { callbacks::onBackClick },
        onActionClick = remember(callbacks) { callbacks::onCloseClick }
    )
}
