package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Block of the `flatMapLatest` on `loginFlow`'s `Unit`: maps `Unit` into the logged-in
 * credentials, then stays on token resources via [loginFlowTransform].
 */
internal suspend fun FirmwareUpdateStatusStateFactory.specialTransform(
    collector: FlowCollector<Any?>,
    it: Unit,
) = collector.emitAll(
    credentialsSource.credentialsRepository.observe()
        // getLoggedInCredentials step
        .transform { emit(it) }
        .transformLatest { loginFlowTransform(this, it) },
)
