package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import app.donut.SmaButtonKt;

import energyui.WelbeDexButtonAction;
import app.welbedex.WelbeDexSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

import app.ui.button.ButtonStyle;
import style.ElevationStyles;

import app.ui.theme.AppTheme;

/**
 * Draws the energy-management chip, whose label depends on whether the loaded configuration is
 * enabled.
 */
public final class WelbeDexSettingsBodyContent implements Function2 {
    public final WelbeDexSettingsUiState $item;
    public final WelbeDexSettingsActions $this_welbeDexBody;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // nothing changed and skipping is allowed
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WelbeDexSettingsUiState item = this.$item;
            WelbeDexState contentState = item.contentState;
            // Only a ConfigHolder state with enabled true picks the first label; a loading, error
            // or disabled state picks the second.
            int textRes = contentState instanceof WelbeDexState.ConfigHolder && ((WelbeDexState.ConfigHolder) contentState).config().enabled ? 2132017314 : 2132017343;
            FillElement modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            String text = StringResources.stringResource(textRes, composer);
            ButtonStyle style = ((ElevationStyles) composer.consume(AppTheme.elevationLocal)).getDefaultStyle(composer);
            composer.startReplaceGroup(-495711942);
            WelbeDexSettingsActions actions = this.$this_welbeDexBody;
            // A non-short-circuit OR is used so both values are always checked and both are
            // recorded in the composer.
            boolean changed = composer.changedInstance(actions) | composer.changedInstance(item);
            Object onClick = composer.rememberedValue();
            // The click handler is rebuilt when either the state or the actions change, so it
            // never acts on a stale state.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new WelbeDexButtonAction(item, actions);
                composer.updateRememberedValue(onClick);
            }
            Function0 action = (Function0) onClick;
            composer.endReplaceGroup();
            SmaButtonKt.Chip(style, modifier, text, null, false, action, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }

    public WelbeDexSettingsBodyContent(WelbeDexSettingsUiState welbeDexSettingsUiState, WelbeDexSettingsActions welbeDexSettingsActions) {
        super();
        this.$item = welbeDexSettingsUiState;
        this.$this_welbeDexBody = welbeDexSettingsActions;
    }
}
