/*
 * Creates PlantBackupUseCase with the BackupRepository from Koin; resolution fails if the scope
 * has no BackupRepository binding.
 */
package app.di2

import backup.repository.BackupRepository
import backup.usecase.PlantBackupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val initializePlantBackupUseCase: Scope.(ParametersHolder) -> PlantBackupUseCase = {
        PlantBackupUseCase(
            backupRepository = get<BackupRepository>(),
        )
    }
