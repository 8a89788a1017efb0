/*
 * Exposes plant pre-registration, setup parameter lookup, email checking and setup status as flows
 * of Resource. It does this by delegating each call to the PlantSetupApiDataSource given at
 * construction, and fulfils the ConnectionMonitor contract.
 */
package app.pelridor

import app.apierror.Resource
import app.params.TalvaTra
import app.params.TalvaTraParams
import app.setup2.PelriDorUser
import datasource.PlantSetupApiDataSource
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import kotlinx.coroutines.flow.Flow

class PelriDorRepositoryImpl constructor(
    private val dataSource: PlantSetupApiDataSource
) : ConnectionMonitor {

    /**
     * Every call forwards straight to the data source. The returned flows are passed through
     * unchanged, with no caching or mapping here.
     */
    override fun preRegisterPlant(productIdentificationCode: String, registrationIdentifier: String, plantPassword: String?): Flow<Resource<PelriDorPreRegistration>> {
        // The nullable plantPassword is passed on as given, null included.
        return dataSource.preRegisterPlant(productIdentificationCode, registrationIdentifier, plantPassword)
    }

    override fun fetchSetupParams(params: TalvaTraParams): Flow<Resource<TalvaTra>> {
        return dataSource.fetchSetupParams(params)
    }

    override fun checkEmail(email: String): Flow<Resource<PelriDorUser>> {
        return dataSource.checkEmail(email)
    }

    /**
     * The payload type is Unit, so the flow carries only the Resource state and no data.
     */
    override fun getSetupStatus(): Flow<Resource<Unit>> {
        return dataSource.getSetupStatus()
    }
}
