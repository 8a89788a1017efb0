/*
 * Pushes a configuration into the repository's cache through updateDeviceState and tags the write
 * with the AutoSet state, the same tag the automatic configuration writer uses.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.energy2.WelbeDexConfiguration

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.updateDeviceState
 */
private class WelbeDexRepositoryV2ImplSetDefaultWelbeDexProfilesLambda(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (WelbeDexConfiguration) -> Unit {
    override suspend operator fun invoke(config: WelbeDexConfiguration) {
        repository.cacheDataSource.updateDeviceState(
            data = config,
            shouldBe = UniverseValueState.SetState.AutoSet,
        )
    }

}
