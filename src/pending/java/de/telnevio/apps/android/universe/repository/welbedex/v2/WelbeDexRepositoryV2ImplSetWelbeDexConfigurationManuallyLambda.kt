/*
 * Records a configuration in the cache via updateDeviceState marked ManualSet, the only writer
 * here using that state; the backup-reserve writers pass null and the others AutoSet.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.energy2.WelbeDexConfiguration

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.updateDeviceState
 */
private class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationManuallyLambda(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (WelbeDexConfiguration) -> Unit {
    override suspend operator fun invoke(config: WelbeDexConfiguration) {
        repository.cacheDataSource.updateDeviceState(
            data = config,
            shouldBe = UniverseValueState.SetState.ManualSet,
        )
    }

}
