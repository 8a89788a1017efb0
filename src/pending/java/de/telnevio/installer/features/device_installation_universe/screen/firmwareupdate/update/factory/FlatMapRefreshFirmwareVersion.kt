/*
 * When credentials succeed, this runs the firmware repository refresh and turns its first
 * non-loading result into an UpdateFinished action. Before emitting, it consumes the image event,
 * and afterwards it restarts polling. Any other credentials state emits nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.domain.file.entity.ContentUriType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformWhile

internal suspend fun FlowCollector<FirmwareUpdateAction>.flatMapRefreshFirmwareVersion(
    credentials: Resource<Unit>,
    factory: FirmwareUpdateStatusStateFactory,
) = emitAll(
    when (credentials) {
        is Resource.Loading,
        is Resource.Empty,
        is Resource.Error,
        -> flowOf<FirmwareUpdateAction>()

        is Resource.Success -> factory.firmwareRepository.execute()
            .transformWhile { result ->
                when (result) {
                    is Resource.Loading -> true

                    is Resource.Empty,
                    is Resource.Error,
                    is Resource.Success,
                    -> {
                        with(factory) {
                            // refresh event not loading anymore, resume polling
                            eventHolder.consume(ContentUriType.Image)
                            // The result's value is read nullably, so a result without a version
                            // yields a null actualFirmwareVersion.
                            emit(FirmwareUpdateAction.UpdateFinished(actualFirmwareVersion = result.value?.version))
                            polling.startPolling()
                        }
                        // Returning false ends transformWhile after this emission, so the refresh
                        // flow is collected only up to its first final result. Loading results
                        // return true and emit nothing.
                        false
                    }
                }
            }
    },
)
