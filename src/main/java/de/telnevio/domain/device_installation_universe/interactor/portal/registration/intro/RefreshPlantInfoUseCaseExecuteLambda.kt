package de.telnevio.domain.device_installation_universe.interactor.portal.registration.intro

import app.apierror.Resource
import plantinfo.PlantInfo
import plantrefresh.RefreshPlantInfoDependencies

/** Saves the plant info of a successful resource and reports success. */
fun RefreshPlantInfoUseCaseExecuteLambda(
    dependencies: RefreshPlantInfoDependencies,
): suspend (Resource.Success<PlantInfo>) -> Resource<Unit> = { success ->
    success.value?.let { dependencies.plantInfoRepository.savePlantInfo(it) }
    Resource.Success(Unit)
}
