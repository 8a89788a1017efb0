package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci;

import afci.AfciSettingsContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import installer.ui.TopAppBarKt;

import resources.StringResources;

/**
 * Top bar content for the AFCI settings screen, with a fixed title and back and close actions.
 */
public final class AfciSettingsScreenContent implements Function2 {
    public final AfciSettingsContentClickListener callbacks;

    public AfciSettingsScreenContent(AfciSettingsContentClickListener afciSettingsContentClickListener) {
        this.callbacks = afciSettingsContentClickListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the composer reports that nothing has changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1782940985);
            // Back and close references are remembered in their own groups and rebuilt only when
            // the listener instance changes, which keeps them stable across recompositions.
            boolean backChanged = composer.changedInstance(this.callbacks);
            AfciSettingsContentClickListener afciSettingsContentClickListener = this.callbacks;
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                AfciSettingsScreenKt$AfciSettingsScreen$2$1$1 backReference = new AfciSettingsScreenKt$AfciSettingsScreen$2$1$1(0, afciSettingsContentClickListener, AfciSettingsContentActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backReference);
                rememberedBack = backReference;
            }
            KFunction onBackClick = (KFunction) rememberedBack;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1782943098);
            boolean closeChanged = composer.changedInstance(this.callbacks);
            AfciSettingsContentClickListener afciSettingsContentClickListener2 = this.callbacks;
            Object rememberedClose = composer.rememberedValue();
            if (closeChanged || rememberedClose == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                AfciSettingsScreenKt$AfciSettingsScreen$2$2$1 closeReference = new AfciSettingsScreenKt$AfciSettingsScreen$2$2$1(0, afciSettingsContentClickListener2, AfciSettingsContentActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                rememberedClose = closeReference;
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            String title = StringResources.stringResource(2132017868, composer);
            // No modifier or subtitle is passed, and the default mask of 61 tells TopAppBar to use
            // its own defaults for them.
            TopAppBarKt.TopAppBar(null, title, null, 0.0f, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}
