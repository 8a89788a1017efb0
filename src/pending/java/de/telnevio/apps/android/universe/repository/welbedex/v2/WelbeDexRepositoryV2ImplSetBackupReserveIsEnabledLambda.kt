/*
 * Writes a configuration into the repository's cache via updateDeviceState with shouldBe left
 * null, whereas the profile and configuration writers pass AutoSet or ManualSet.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.energy2.WelbeDexConfiguration

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.updateDeviceState
 */
private class WelbeDexRepositoryV2ImplSetBackupReserveIsEnabledLambda(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (WelbeDexConfiguration) -> Unit {
    override suspend operator fun invoke(config: WelbeDexConfiguration) {
        repository.cacheDataSource.updateDeviceState(
            data = config,
            shouldBe = null,
        )
    }

}
