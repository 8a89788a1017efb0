package app.systemsize

import datastore.getUniverseDataStore
import de.telnevio.data.device_installation_universe.datasource.portal.registration.plantinfo.PlantInfoCacheDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin `single` definition of the plant info cache data source.
 */
internal val plantInfoCacheModule: Scope.(ParametersHolder) -> PlantInfoCacheDataSourceImpl = {
    PlantInfoCacheDataSourceImpl(androidContext().getUniverseDataStore())
}
