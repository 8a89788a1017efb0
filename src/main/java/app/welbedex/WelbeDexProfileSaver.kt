/*
 * Saves a chosen WelbeDex profile by sending the view model's currently loaded configuration back
 * through the repository with only the selected profile id replaced.
 */
package app.welbedex

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import app.energy2.WelbeDexProfile
import app.repository2.NetworkHolder
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexState
import kotlinx.coroutines.flow.flowOf

internal class WelbeDexProfileSaver(private val viewModel: WelbeDexSettingsViewModel, private val repository: NetworkHolder) : (WelbeDexProfile?) -> Any? {
    /**
     * A save happens only when the content state is ValidData with a non-null config; otherwise
     * the result is a flow emitting Loading then Error. The id derived from
     * configuration.selectedProfile is always replaced by copy, so passing null saves with no
     * selected profile.
     */
    override fun invoke(selectedProfile: WelbeDexProfile?) = viewModel.uiState.value.contentState
        .let { contentState ->
            contentState as? WelbeDexState.ValidData
        }
        ?.config
        ?.let { configuration ->
            repository.repository.updateConfiguration(
                WelbeDexConfiguration(
                    configuration.profiles,
                    configuration.profiles
                        .map { profile -> profile.id }
                        .firstOrNull { id -> id == configuration.selectedProfile?.id },
                    configuration.isWelbeDexEnabled,
                    configuration.backupReserve,
                ).copy(selectedProfileId = selectedProfile?.id)
            )
        }
        ?: flowOf(Resource.Loading(), Resource.Error())
}
