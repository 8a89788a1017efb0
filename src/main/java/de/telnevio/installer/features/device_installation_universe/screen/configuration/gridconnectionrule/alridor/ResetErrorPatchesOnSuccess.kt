/*
 * Empties the errorComponents state by updating it to an empty set.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import kotlinx.coroutines.flow.update

internal suspend fun GridSettingPhaseSettingsViewModel.resetErrorPatchesOnSuccess() =
    errorComponents.update { emptySet() }
