/*
 * Compose UI where the user enters a PIC and an RID during portal registration.
 * EldeTorPicRidScreen places a close header, the two-field form, an optional availability info
 * card, a help footer, a submit button and a bottom sheet inside GradientBoxScreenTemplate, and
 * adds a progress indicator while loading. Everything shown is read from EldeTorPicRidUiState, and
 * every user action is passed out through EldeTorPicRidCallbacks or FragmentNavCallback. The only
 * thing these composables take from the composition is the FocusManager, which the Done key and
 * the submit button use to clear focus.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import gradientbox.GradientBoxCloseHeader
import gradientbox.GradientBoxPrimaryButton
import gradientbox.GradientBoxScreenTemplate
import installer.ui.InfoCard
import app.norvevex.NorveVexStateTexts
import norvevex.AlternativeSheetHostView
import norvevex.BasicErrorSheet
import norvevex.rememberNorveVexTexts
import portal.registration.ui.EldeTorPicRidContentUiState
import portal.registration.ui.EldeTorPicRidUiState
import ui.progress.ClickableProgressIndicator
import app.donut.ThemedText as SmaText
import textfield.SmaOutlineTextField
import app.ui.theme.AppTheme

/**
 * Draws the form, then the availability info card only when showAvailabilityCheckLink is true; the
 * card has no click handler here.
 */
@Composable
fun ContentHeader(
    contentState: EldeTorPicRidContentUiState,
    clickListener: EldeTorPicRidCallbacks,
    focusManager: FocusManager,
) {
    // The Done action only clears focus, which hides the keyboard; it does not submit, and
    // submitting stays with the bottom-bar button.
    EldeTorPicRidForm(contentState, clickListener, onDone = { focusManager.clearFocus() })
    if (contentState.showAvailabilityCheckLink) {
        InfoCard(
            painter = AppTheme.toolbarIcons.searchIcon,
            title = stringResource(id = R.string.portal_reg_device1_page_checkavailability_cta),
            description = stringResource(id = R.string.portal_reg_device1_page_checkavailability_text),
            modifier = Modifier.padding(vertical = AppTheme.dimens.largeSpacing),
        )
    }
}

/**
 * Picks the sheet body from the runtime type of sheetState; states other than the PicRid sheet and
 * the generic error draw nothing.
 */
@Composable
fun EldeTorPicRidBottomSheet(
    contentState: EldeTorPicRidContentUiState,
    sheetState: SheetState.SheetStateBase,
    sheetClickListener: FragmentNavCallback,
) {
    when (sheetState) {
        is SheetState.PicRid.Shown -> {
            // Texts derived from the sheet state are copied with this screen's own title and
            // description resources, so only those two fields are replaced.
            val sheetStateTexts = rememberNorveVexTexts(sheetState)
            AlternativeSheetHostView(
                state = sheetState,
                onPrimaryActionClick = {
                    sheetClickListener.onSubmitClick(contentState.input)
                },
                onDismiss = sheetClickListener::onHideBottomSheetClick,
                title = sheetStateTexts.copy(
                    titleResId = R.string.bubble_title_pairdevices_devices1,
                    descriptionResId = R.string.bubble_text_pairdevices_devices1
                ),
            )
        }
        // the view model's generic error (a check that failed otherwise): submit again or close
        is SheetState.SheetStateHidden.GenericError -> BasicErrorSheet(sheetState, { sheetClickListener.onSubmitClick(contentState.input) }, sheetClickListener::onHideBottomSheetClick,
            texts = NorveVexStateTexts(R.string.error_something_went_wrong, R.string.error_something_went_wrong, R.string.config_setting_retry, R.string.portal_registration_close))
        else -> {}
    }
}

@Composable
fun EldeTorPicRidForm(
    contentState: EldeTorPicRidContentUiState,
    clickListener: EldeTorPicRidCallbacks,
    onDone: KeyboardActionScope.() -> Unit
) {
    // The PIC field uses a numeric keyboard, and Next moves focus on toward the RID field. The
    // helper line counts the characters typed against 15, so "123" shows 3 and 15, and an error
    // string replaces it when picHasError is set.
    SmaOutlineTextField(
        value = contentState.input.pic,
        onValueChange = clickListener::onPicChange,
        modifier = Modifier.fillMaxWidth().onFocusChanged { clickListener.onPicChangeFocusChanged(it) },
        isError = contentState.picHasError,
        headline = stringResource(id = R.string.portal_reg_device1_page_pic_input_headline),
        supporterText = if (contentState.picHasError) stringResource(id = R.string.portal_reg_device1_page_error_id_length) else
            stringResource(R.string.portal_reg_device1_page_id_length, contentState.input.pic.length, 15),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
    )
    Spacer(modifier = Modifier.height(AppTheme.dimens.smallSpacing))
    // The RID field counts characters against 6. Capitalization is off, so typed letters are
    // passed to onRidChange as entered, and Done runs the onDone passed in by the caller.
    SmaOutlineTextField(
        value = contentState.input.rid,
        onValueChange = clickListener::onRidChange,
        modifier = Modifier.fillMaxWidth().onFocusChanged { clickListener.onRidChangeFocusChanged(it) },
        isError = contentState.ridHasError,
        headline = stringResource(id = R.string.portal_reg_device1_page_rid_input_headline),
        supporterText = if (contentState.ridHasError) stringResource(id = R.string.portal_reg_device1_page_rid_error_id_length) else
            stringResource(R.string.portal_reg_device1_page_id_length, contentState.input.rid.length, 6),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
    )
}

/**
 * Static help text shown below the form: a bold headline, a body paragraph, then a large gap
 * before the end of the scroll content.
 */
@Composable
fun PicRidFooter() {
    SmaText(
        text = stringResource(id = R.string.portal_reg_device1_page_pic_rid_help_headline),
        style = AppTheme.textStyles.bodyMBold,
    )
    Spacer(modifier = Modifier.height(AppTheme.dimens.smallSpacing))
    SmaText(
        text = stringResource(id = R.string.portal_reg_device1_page_pic_rid_help),
        style = AppTheme.textStyles.bodyM,
    )
    Spacer(modifier = Modifier.height(AppTheme.dimens.largeSpacing))
}

/**
 * Composes the whole screen from one EldeTorPicRidUiState snapshot, so the sheet, the form and the
 * button always reflect the same state.
 */
@Composable
fun EldeTorPicRidScreen(
    uiState: EldeTorPicRidUiState,
    contentClickListener: EldeTorPicRidCallbacks,
    sheetClickListener: FragmentNavCallback,
) {
    // Taken once here and shared with ContentHeader and the submit button, so both clear focus in
    // the same composition.
    val focusManager: FocusManager = LocalFocusManager.current
    // Closing the sheet through the template and through the sheet's own dismiss both go to
    // onHideBottomSheetClick.
    GradientBoxScreenTemplate(
        header = { GradientBoxCloseHeader(onCloseClick = contentClickListener::onExit) },
        content = {
            ContentHeader(
                uiState.contentState,
                contentClickListener,
                focusManager
            )
            PicRidFooter()
        },
        sheetState = uiState.sheetState,
        onDismissSheet = sheetClickListener::onHideBottomSheetClick,
        sheetContent = { EldeTorPicRidBottomSheet(uiState.contentState, uiState.sheetState, sheetClickListener) },
        bottomBar = {
            GradientBoxPrimaryButton(
                text = stringResource(id = R.string.portal_page_pic_rid_cta),
                enabled = uiState.isSubmitButtonEnabled,
                onClick = {
                    focusManager.clearFocus()
                    contentClickListener.onSubmit()
                },
            )
        },
    )
    // The indicator is emitted after the template and only while isLoading is true.
    if (uiState.contentState.isLoading) ClickableProgressIndicator()
}
