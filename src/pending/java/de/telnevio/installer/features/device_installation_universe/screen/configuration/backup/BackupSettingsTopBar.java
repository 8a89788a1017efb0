/*
 * Renders the backup settings top bar as a composable lambda. It tags the bar for UI tests,
 * remembers back and close method references bound to the listener in two separate replace groups,
 * then resolves the title and hands everything to TopAppBar with no subtitle. The groups must open
 * and close in the same order on every composition so the remembered slots line up.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup;

import backup.BackupSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import installer.ui.TopAppBarKt;

import resources.StringResources;

/**
 * Top bar for the backup settings screen; the tagged modifier is built before the remembered click
 * references.
 */
public final class BackupSettingsTopBar implements Function2 {
    /**
     * The listener whose onBackClick and onCloseClick the bar's buttons call; its identity decides
     * whether the remembered references are rebuilt.
     */
    public final BackupSettingsListener callbacks;

    public BackupSettingsTopBar(BackupSettingsListener backupSettingsListener) {
        this.callbacks = backupSettingsListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer and the second carries the changed flags tested
        // below.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the composer reports that nothing has changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tag string lets Compose UI tests find the bar by tag, so changing it affects any
            // test that searches for it.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "backup_settings.top_app_bar");
            // The back and close references are remembered per listener instance, so an unchanged
            // listener keeps the same lambdas.
            composer.startReplaceGroup(-576981799);
            boolean backChanged = composer.changedInstance(this.callbacks);
            BackupSettingsListener backupSettingsListener = this.callbacks;
            Object rememberedBack = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, as on the first composition.
            if (backChanged || rememberedBack == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                BackupSettingsScreenKt$BackupSettingsScreen$2$1$1 backReference = new BackupSettingsScreenKt$BackupSettingsScreen$2$1$1(0, backupSettingsListener, BackupSettingsActions.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backReference);
                rememberedBack = backReference;
            }
            KFunction onBackClick = (KFunction) rememberedBack;
            // Closing this group before opening the next keeps the back and close slots under
            // their own keys.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-576979686);
            boolean closeChanged = composer.changedInstance(this.callbacks);
            BackupSettingsListener backupSettingsListener2 = this.callbacks;
            Object rememberedClose = composer.rememberedValue();
            if (closeChanged || rememberedClose == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                BackupSettingsScreenKt$BackupSettingsScreen$2$2$1 closeReference = new BackupSettingsScreenKt$BackupSettingsScreen$2$2$1(0, backupSettingsListener2, BackupSettingsActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(closeReference);
                rememberedClose = closeReference;
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // The title comes from a fixed string resource, and the subtitle argument below is
            // null.
            String title = StringResources.stringResource(2132017887, composer);
            // Passing a modifier changes the default mask from 61 to 60 and sets the changed flags
            // to 6.
            TopAppBarKt.TopAppBar(modifier, title, null, 0.0f, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 6, 60);
        }
        // Returns Unit because Function2 must return a value.
        return Unit.INSTANCE;
    }
}
