package refresh

import app.apierror.Resource
import app.network2.DataSource2
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.intro.RefreshPlantInfoUseCaseExecuteMapFlow
import kotlinx.coroutines.flow.Flow
import plantrefresh.RefreshPlantInfoDependencies

/** Reads the plant info from the device and keeps it; each collection reads it anew. */
class RefreshUseCase(
    private val dataSource: DataSource2,
    private val dependencies: RefreshPlantInfoDependencies,
) {
    operator fun invoke(): Flow<Resource<Unit>> =
        RefreshPlantInfoUseCaseExecuteMapFlow(dataSource.getPlantInfo(), dependencies)
}
