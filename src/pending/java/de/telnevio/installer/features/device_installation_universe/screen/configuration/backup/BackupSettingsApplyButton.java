/*
 * Composes the full-width apply button of the backup settings screen. It reads the label from
 * string resources, takes the default button style from the ButtonStyleFactory provided through
 * the theme's composition local, and passes a continue handler wrapping the listener to the shared
 * Chip button.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup;

import app.ui.theme.AppTheme;

import buttons.ButtonKt;

import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;

import backup.BackupSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

public final class BackupSettingsApplyButton implements Function2 {
    public final BackupSettingsListener callbacks;

    public BackupSettingsApplyButton(BackupSettingsListener backupSettingsListener) {
        this.callbacks = backupSettingsListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the composer reports that nothing has changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxWidth with fraction 1.0 stretches the button across all available width
            // before the test tag is added.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), "backup_settings.apply_button");
            String label = StringResources.stringResource(2132017314, composer);
            ButtonStyle defaultStyle = ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
            // The replace group with a fixed key scopes the remembered slot and must be closed by
            // the matching end call.
            composer.startReplaceGroup(-576964547);
            boolean continueChanged = composer.changedInstance(this.callbacks);
            Object rememberedContinue = composer.rememberedValue();
            // The handler reference is rebuilt only when the listener instance changed or nothing
            // is stored yet, so repeated compositions hand Chip the same object while the listener
            // stays the same.
            if (continueChanged || rememberedContinue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                BackupSettingsScreenKt$BackupSettingsScreen$3$1$1 continueReference = new BackupSettingsScreenKt$BackupSettingsScreen$3$1$1(0, this.callbacks, BackupSettingsActions.class, "onContinueClick", "onContinueClick()V", 0);
                composer.updateRememberedValue(continueReference);
                rememberedContinue = continueReference;
            }
            KFunction onContinueClick = (KFunction) rememberedContinue;
            composer.endReplaceGroup();
            ButtonKt.Chip(defaultStyle, modifier, label, null, false, (Function0) onContinueClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }
}
