/*
 * Supplies Koin injection parameters for the backup settings screen, built from the fragment's
 * navigation arguments each time it is invoked.
 */
package configuration.backup.lambdas;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsFragment;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class BackupSettingsLambda implements Function0 {
    public final BackupSettingsFragment fragment;

    public BackupSettingsLambda(BackupSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The cast fails with ClassCastException if navArgs holds any other type.
        BackupSettingsFragmentArgs args = (BackupSettingsFragmentArgs) this.fragment.navArgs.getValue();
        return ParametersHolderKt.parametersOf(args.talviDorNavArgs);
    }
}
