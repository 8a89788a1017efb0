package app.di2

import app.device2.GarvaVoRequestType
import connectionmode.toWireName
import app.api4.PlantImageApi
import app.api4.PlantInfoApi
import app.apierror.ResultSource
import app.settings.api.SettingsRepository
import de.telnevio.domain.plants.interactors.GetPlantsUseCase

/**
 * Factory for creating GetPlantsUseCase instances
 * Dependencies: SettingsRepository, PlantInfoApi, PlantImageApi, ResultSource
 * Any other selector value maps the first component of a pair to its wire name
 */
class PlantsUseCaseFactory(
    val constructorDefinition: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The selector chooses how the untyped arguments are read, so callers must pass types that
     * match the branch or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (constructorDefinition) {
            0 -> {
                // Selector zero expects p1 to be the scope and p2 the parameters, like the typed
                // factories here.
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // All four dependencies are resolved without a qualifier, in the order the
                // constructor takes them.
                val settingsRepository = scope.get(SettingsRepository::class, null) as SettingsRepository
                val plantInfoApi = scope.get(PlantInfoApi::class, null) as PlantInfoApi
                val plantImageApi = scope.get(PlantImageApi::class, null) as PlantImageApi
                val resultSource = scope.get(ResultSource::class, null) as ResultSource
                GetPlantsUseCase(settingsRepository, plantInfoApi, plantImageApi, resultSource)
            }
            else -> {
                // The cast still throws if p1 is not an Int, even though the value is never used.
                val unused = p1 as Int
                val data = p2 as Pair<Any?, Any?>
                // Only the first element of the pair is read, and it must be a
                // GarvaVoRequestType.ComponentId; the second element is ignored.
                toWireName(data.first as GarvaVoRequestType.ComponentId)
            }
        }
    }
}
