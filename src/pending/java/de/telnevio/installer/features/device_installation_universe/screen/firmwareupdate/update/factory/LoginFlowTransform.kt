package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.toFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Inner block of `specialTransform`'s `transformLatest`: unpacks `Resource` credentials into a
 * `toFlow` and re-emits it.
 */
internal suspend fun FirmwareUpdateStatusStateFactory.loginFlowTransform(
    collector: FlowCollector<Any?>,
    credentials: Resource<*>,
) = collector.emitAll(
    toFlow(credentials) { loginCredentials(it) },
)
