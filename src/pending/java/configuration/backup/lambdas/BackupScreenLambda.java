/*
 * Compose content lambda that renders the backup settings screen from the state, listener and
 * callbacks captured at construction.
 */
package configuration.backup.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsComposablesKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsListener;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BackupScreenLambda implements Function2 {
    public final BackupSettingsState backupState;
    public final BackupSettingsListener onBackClick;
    public final BackupSettingsCallbacks onEvent;

    /**
     * The trailing int is not stored, and the field names differ from what they hold: onBackClick
     * keeps the listener and onEvent keeps the callbacks.
     */
    public BackupScreenLambda(BackupSettingsState backupSettingsState, BackupSettingsListener backupSettingsListener, BackupSettingsCallbacks listener, int i) {
        this.backupState = backupSettingsState;
        this.onBackClick = backupSettingsListener;
        this.onEvent = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags argument comes from the constant 1, not from the second invoke
        // argument; that argument is only cast, so a non-Integer there throws ClassCastException.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        BackupSettingsListener backupSettingsListener = this.onBackClick;
        BackupSettingsCallbacks backupSettingsCallbacks = this.onEvent;
        // Arguments go in the screen's order: state, listener, callbacks, composer, flags.
        BackupSettingsComposablesKt.BackupSettingsScreen(this.backupState, backupSettingsListener, backupSettingsCallbacks, composer, a);
        return Unit.INSTANCE;
    }
}
