/*
 * Records a configuration in the cache via updateDeviceState marked AutoSet; the body is identical
 * to the default-profiles writer, so both pass the cache the same arguments for a given
 * configuration.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.energy2.WelbeDexConfiguration

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.updateDeviceState
 */
private class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationAutomaticallyLambda(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (WelbeDexConfiguration) -> Unit {
    override suspend operator fun invoke(config: WelbeDexConfiguration) {
        repository.cacheDataSource.updateDeviceState(
            data = config,
            shouldBe = UniverseValueState.SetState.AutoSet,
        )
    }

}
