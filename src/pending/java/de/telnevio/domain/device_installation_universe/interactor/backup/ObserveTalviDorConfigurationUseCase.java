/*
 * Merges the backup data and backup options flows, both requested with the same requiredNowByUser
 * flag, into one flow through ObserveTalviDorConfigurationUseCase$execute$1.
 */
package de.telnevio.domain.device_installation_universe.interactor.backup;

import batteryconfig.BackupRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveTalviDorConfigurationUseCase {
    public final BackupRepository repository;

    public ObserveTalviDorConfigurationUseCase(BackupRepository repository) {
        this.repository = repository;
    }

    public final Flow execute(boolean requiredNowByUser) {
        BackupRepository backupRepository = this.repository;
        // No merged value appears until both sources have emitted at least once.
        return kotlinx.coroutines.flow.FlowKt.combine(backupRepository.observeBackupData(requiredNowByUser), backupRepository.observeBackupOptions(requiredNowByUser), new ObserveTalviDorConfigurationUseCase$execute$1(3, null));
    }
}
