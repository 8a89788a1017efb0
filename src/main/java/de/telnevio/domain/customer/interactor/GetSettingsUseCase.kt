/*
 * Fetches planning settings for a culture through a repository that returns Success or Error. It
 * maps a Success to the domain settings entity. Settings that lack tariffs or consumption profiles
 * are rejected as an API-consistency failure, and an Error is converted with toIAE.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.customer.entity.TariffsEntity
import de.telnevio.domain.customer.entity.map
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.PlanningRepository
import io.reactivex.Single

class GetSettingsUseCase(val repository: PlanningRepository) {

    fun build(culture: String): Single<SettingsEntity> {
        // The repository call runs synchronously inside create, so it repeats on every
        // subscription, on whatever scheduler subscribes.
        return Single.create {
            val value = repository.getPlanningSettings(culture)
            if (value is Success) {
                val settings = value.value.map()
                // The checks run in order, so settings with neither tariffs nor profiles fail with
                // the tariffs message, not the profiles one.
                when {
                    settings.tariffs == TariffsEntity.NO_TARIFFS -> it.onError(
                        InstallerAppException(
                            InstallerAppException.Kind.API_CONSISTENCE,
                            "No tariffs provided."
                        )
                    )
                    settings.consumptionProfiles.isEmpty() -> it.onError(
                        InstallerAppException(
                            InstallerAppException.Kind.API_CONSISTENCE,
                            "No consumption profiles provided."
                        )
                    )
                    else -> it.onSuccess(settings)
                }

            } else if (value is Error) {
                it.onError(value.toIAE())
            }
        }
    }
}
