/*
 * Builds a FirmwareKeysRepositoryImpl for Koin by resolving FirmwareMetaDataDataSource from the
 * calling scope; resolution fails if the scope has no definition for that type.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.FirmwareKeysRepositoryImpl
import firmware.meta.FirmwareMetaDataDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class FirmwareKeysRepositoryFactory : Function2<Scope, ParametersHolder, FirmwareKeysRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirmwareKeysRepositoryImpl = FirmwareKeysRepositoryImpl(scope.get<FirmwareMetaDataDataSource>())
}
