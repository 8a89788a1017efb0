/*
 * Maps a chosen backup type to a flow of submit states, storing the type through the repository.
 * Each emitted state is passed to the view model's setBackupSubmittable before it reaches the
 * collector. The type's ordinal selects the branch.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.domain.device_installation_universe.interactor.battery.GetBatteriesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import repository.BackupRepository
import kotlin.NoWhenBranchMatchedException

class BackupTypeSelectionMapper(
    private val backupRepository: BackupRepository,
    private val batteryInteractor: GetBatteriesUseCase,
    private val viewModel: BackupSettingsViewModel,
) : (TalviDorType) -> Flow<TalviDorSubmitState?> {
    // The first backup type needs no battery information; the others combine the stored type with the batteries.
    override fun invoke(backupType: TalviDorType) = when (backupType.ordinal) {
        // For each value the repository flow emits, flatMapLatest switches to the view model's
        // submit-state flow and cancels the one before it.
        0 ->
            backupRepository
                .setBackupType(backupType)
                .flatMapLatest { viewModel.backupSubmitState(backupType) }
        // combine waits until both flows have emitted, then recomputes on every new value from
        // either. For example, a list of two batteries gives TalviDorSubmitState(type, true), and
        // an empty list gives false.
        1, 2 ->
            combine(
                backupRepository.setBackupType(backupType),
                batteryInteractor(),
            ) { _, batteries -> batteries.isNotEmpty() }
                .map { hasBatteries -> TalviDorSubmitState(backupType, hasBatteries) }
        else -> throw NoWhenBranchMatchedException()
    }.onEach { viewModel.setBackupSubmittable(it) }
}
