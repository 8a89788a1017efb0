package de.telnevio.domain.device_installation_universe.interactor.firmwaresupport

import app.data.assistant.AssistantWelcomePageData
import de.telnevio.apps.android.core.extensions.transformSuccess
import interactor.ConnectionCheckInteractor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.apierror.Resource

/**
 * Check Firmware Support FlatMapLatest
 *
 * Check the firmware support for the given connection check interactor.
 */
internal suspend fun FlowCollector<Resource<Boolean>>.invoke(
    upstreamValue: Resource<AssistantWelcomePageData>,
    useCaseParams: ConnectionCheckInteractor
): Unit = emitAll(transformSuccess(upstreamValue) { success -> checkFirmwareSupport(success, useCaseParams) })
