package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren;

import androidx.compose.runtime.Composer;

import installer.ui.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import norroren.callbacks.NorroRenCallbacks;
import resources.StringResources;

public final class NorroRenSettingsScreenContent implements Function2 {
    public final NorroRenSettingsActions callbacks;

    public NorroRenSettingsScreenContent(NorroRenSettingsActions norroRenSettingsActions) {
        this.callbacks = norroRenSettingsActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs did not change
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1500289249);
            NorroRenSettingsActions actions = this.callbacks;
            boolean changed = composer.changedInstance(actions);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The function reference is rebuilt only when the actions instance changes or nothing
            // was remembered yet, so the app bar sees a stable lambda across recompositions.
            if (changed || remembered == empty) {
                remembered = new NorroRenSettingsScreenKt$NorroRenSettingsScreen$2$1$1(0, actions,
                        NorroRenCallbacks.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(remembered);
            }
            KFunction onBackClick = (KFunction) remembered;
            // Each remembered value sits in its own replaceable group opened by J and closed by A;
            // the two must stay paired or the slot table gets out of step.
            composer.endReplaceGroup();
            // A separate group key keeps the close reference in a different slot from the back
            // reference.
            composer.startReplaceGroup(1500291362);
            NorroRenSettingsActions closeActions = this.callbacks;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object rememberedClose = composer.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                NorroRenSettingsScreenKt$NorroRenSettingsScreen$2$2$1 closeReference = new NorroRenSettingsScreenKt$NorroRenSettingsScreen$2$2$1(0,
                        closeActions, NorroRenCallbacks.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                rememberedClose = closeReference;
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // The last two integers are the changed and default masks the TopAppBar call expects;
            // they must match the arguments left at their defaults.
            TopAppBarKt.TopAppBar(null, StringResources.stringResource(2132018197, composer), null, 0.0F, 0L, 0L,
                    (Function0) onBackClick, (Function0) onCloseClick, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
