/*
 * Merges the backup data and backup options resources into one configuration resource, checking
 * the cases in order so that earlier states take precedence over later ones.
 */
package de.telnevio.domain.device_installation_universe.interactor.backup

import app.apierror.Resource
import app.battery2.TalviDorData
import app.battery2.TalviDorOptions
import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration

class ObserveTalviDorConfigurationCombine {
    suspend operator fun invoke(
        left: Resource<TalviDorData>,
        right: Resource<TalviDorOptions>

    ): Resource<TalviDorConfiguration> = when {
        // Loading takes precedence over every other state and Empty over Success and Error; both
        // drop any values they carry.
        left is Resource.Loading || right is Resource.Loading -> Resource.Loading(null)
        left is Resource.Empty || right is Resource.Empty -> Resource.Empty(null)
        // Both values are dereferenced with !!, so a Success without a value throws here.
        left is Resource.Success && right is Resource.Success -> Resource.Success(
            TalviDorConfiguration(
                currentTalviDorType = left.value!!.backupType,
                availableTalviDorTypes = right.value!!.backupTypes.toList()
            )
        )
        left !is Resource.Error && right !is Resource.Error -> Resource.Error()
        // On error, keep whatever backup data is still available
        else -> Resource.Error(
            value = left.value?.let { data: TalviDorData ->
                TalviDorConfiguration(
                    currentTalviDorType = data.backupType,
                    availableTalviDorTypes = right.value?.backupTypes?.toList() ?: emptyList()
                )
            }
        )
    }

}
