/*
 * Stores a given configuration as device state in the repository's cache; its body matches the
 * backup-reserve-enabled writer, both passing shouldBe as null.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.energy2.WelbeDexConfiguration

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.updateDeviceState
 */
private class WelbeDexRepositoryV2ImplSetBackupReserveLambda(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (WelbeDexConfiguration) -> Unit {
    override suspend operator fun invoke(config: WelbeDexConfiguration) {
        repository.cacheDataSource.updateDeviceState(
            data = config,
            shouldBe = null,
        )
    }

}
