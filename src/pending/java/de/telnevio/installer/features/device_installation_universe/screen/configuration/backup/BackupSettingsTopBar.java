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
    public final BackupSettingsListener callbacks;

    public BackupSettingsTopBar(BackupSettingsListener backupSettingsListener) {
        this.callbacks = backupSettingsListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) obj;
        // Skip when the composer reports that nothing has changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.b_2 modifier = androidx.compose.ui.platform.i_2.a(androidx.compose.ui.b_2.a_2.a, "backup_settings.top_app_bar");
            // The back and close references are remembered per listener instance, so an unchanged
            // listener keeps the same lambdas.
            composer.J(-576981799);
            boolean backChanged = composer.k(this.callbacks);
            BackupSettingsListener backupSettingsListener = this.callbacks;
            Object rememberedBack = composer.f();
            if (backChanged || rememberedBack == androidx.compose.runtime.b_2.a_2.a) {
                BackupSettingsScreenKt$BackupSettingsScreen$2$1$1 backReference = new BackupSettingsScreenKt$BackupSettingsScreen$2$1$1(0, backupSettingsListener, BackupSettingsActions.class, "onBackClick", "onBackClick()V", 0);
                composer.B(backReference);
                rememberedBack = backReference;
            }
            KFunction onBackClick = (KFunction) rememberedBack;
            composer.A();
            composer.J(-576979686);
            boolean closeChanged = composer.k(this.callbacks);
            BackupSettingsListener backupSettingsListener2 = this.callbacks;
            Object rememberedClose = composer.f();
            if (closeChanged || rememberedClose == androidx.compose.runtime.b_2.a_2.a) {
                BackupSettingsScreenKt$BackupSettingsScreen$2$2$1 closeReference = new BackupSettingsScreenKt$BackupSettingsScreen$2$2$1(0, backupSettingsListener2, BackupSettingsActions.class, "onCloseClick", "onCloseClick()V", 0);
                composer.B(closeReference);
                rememberedClose = closeReference;
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.A();
            String title = StringResources.stringResource(2132017887, composer);
            // Passing a modifier changes the default mask from 61 to 60 and sets the changed flags
            // to 6.
            TopAppBarKt.TopAppBar(modifier, title, null, 0.0f, 0L, 0L, (Function0) onBackClick, (Function0) onCloseClick, composer, 6, 60);
        }
        return Unit.INSTANCE;
    }
}
