package de.telnevio.domain.device_installation_universe.interactor.backup;

import batteryconfig.BackupRepository;

import kotlinx.coroutines.flow.e_2;

public final class ObserveTalviDorConfigurationUseCase {
    public final BackupRepository repository;

    public ObserveTalviDorConfigurationUseCase(BackupRepository repository) {
        this.repository = repository;
    }

    public final e_2 execute(boolean requiredNowByUser) {
        BackupRepository backupRepository = this.repository;
        // Pairs backup data with backup options for the same flag. The result updates when either
        // stream emits.
        return new e_2(backupRepository.observeBackupData(requiredNowByUser), backupRepository.observeBackupOptions(requiredNowByUser), new ObserveTalviDorConfigurationUseCase$execute$1(3, null));
    }
}
