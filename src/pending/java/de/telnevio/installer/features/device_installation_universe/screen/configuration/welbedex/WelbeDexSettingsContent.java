package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex;

import androidx.compose.runtime.Composer;

import installer.ui.TopAppBarKt;

import energycallbacks.WelbeDexSettingsCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

/**
 * Builds the top app bar for energy-management settings with back and close callbacks remembered
 * across recompositions.
 */
public final class WelbeDexSettingsContent implements Function2 {
    public final WelbeDexSettingsActions $actions;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // nothing changed and skipping is allowed
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-495738087);
            WelbeDexSettingsActions backActions = this.$actions;
            boolean backChanged = composer.changedInstance(backActions);
            Object backClick = composer.rememberedValue();
            // This sentinel marks a slot that has never been written, so the first composition
            // always creates the callbacks.
            Object empty = Composer.Companion.getEmpty();
            // remembered callbacks are recreated only when the actions change
            if (backChanged || backClick == empty) {
                backClick = new WelbeDexSettingsScreenKt$WelbeDexSettingsScreen$2$1$1(0, backActions, WelbeDexSettingsCallbacks.class,
                        "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backClick);
            }
            KFunction onBack = (KFunction) backClick;
            composer.endReplaceGroup();
            // Each remembered callback sits in its own group with a fixed key, so its slot stays
            // stable even if the other one changes.
            composer.startReplaceGroup(-495735974);
            WelbeDexSettingsActions closeActions = this.$actions;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object closeClick = composer.rememberedValue();
            if (closeChanged || closeClick == empty) {
                // The close reference binds to onCloseClick, which must exist on
                // WelbeDexSettingsCallbacks or invoking it fails.
                WelbeDexSettingsScreenKt$WelbeDexSettingsScreen$2$2$1 created = new WelbeDexSettingsScreenKt$WelbeDexSettingsScreen$2$2$1(0,
                        closeActions, WelbeDexSettingsCallbacks.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(created);
                closeClick = created;
            }
            KFunction onClose = (KFunction) closeClick;
            composer.endReplaceGroup();
            // The final 61 is a default-argument bit mask; the nulls and zeros passed here stand
            // for parameters left at their defaults.
            TopAppBarKt.TopAppBar(null, StringResources.stringResource(2132017974, composer), null, 0.0F, 0L, 0L, (Function0) onBack, (Function0) onClose, composer,
                    0, 61);
        }
        return Unit.INSTANCE;
    }

    public WelbeDexSettingsContent(WelbeDexSettingsActions welbeDexSettingsActions) {
        super();
        this.$actions = welbeDexSettingsActions;
    }
}
