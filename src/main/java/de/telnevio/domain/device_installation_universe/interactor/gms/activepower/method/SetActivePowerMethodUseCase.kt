/*
 * Applies an export limit choice by writing the GMS core active power mode with the given enabled
 * flag and, for every choice but Off, a limit value as well. Percent and Watt send their own
 * number, ZeroExport sends a percent of 0.0, and Off sends no limit. The limit flow and the mode
 * flow are joined with combine, and each latest pair is folded into one Resource through merge.
 * Repeated equal results are dropped before the flow is returned.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.activepower.method

import kotlinx.coroutines.flow.Flow
import app.repository.gms.GmsCoreRepository
import app.activepower.api.ActivePowerPercentApi
import app.apierror.Resource
import app.export.ExportLimit
import app.list.merge
import app.powermode.toGmsCoreActivePowerMode
import endpoint.power.ActivePowerEndpoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SetActivePowerMethodUseCase(
    private val gmsCoreRepository: GmsCoreRepository,
    private val setActivePowerWattUseCase: ActivePowerEndpoint,
    private val setActivePowerPercentUseCase: ActivePowerPercentApi
) {
    operator fun invoke(activePowerMethod: ExportLimit, isEnabled: Boolean): Flow<Resource<Unit>> {
        val result = when (activePowerMethod) {
            is ExportLimit.Off -> {
                // Off needs no limit value, so only the mode is written and its flow is returned
                // as it is.
                gmsCoreRepository.setGmsCoreActivePowerMode(
                    activePowerMethod.toGmsCoreActivePowerMode(),
                    isEnabled
                )
            }

            is ExportLimit.Percent -> {
                // combine emits nothing until both flows have emitted once, then emits again on
                // each new value from either side using the latest pair, so a slow call on one
                // side holds back the merged result.
                setActivePowerPercentUseCase.setPercent(activePowerMethod.percent)
                    .combine(
                        gmsCoreRepository.setGmsCoreActivePowerMode(
                            activePowerMethod.toGmsCoreActivePowerMode(),
                            isEnabled
                        ),
                        transform = { percentResponse, methodResponse ->
                            listOf(percentResponse, methodResponse).merge()
                        }
                    )
            }

            is ExportLimit.Watt -> {
                setActivePowerWattUseCase.setActivePower(activePowerMethod.watt)
                    .combine(
                        gmsCoreRepository.setGmsCoreActivePowerMode(
                            activePowerMethod.toGmsCoreActivePowerMode(),
                            isEnabled
                        ),
                        transform = { percentResponse, methodResponse ->
                            listOf(percentResponse, methodResponse).merge()
                        }
                    )
            }

            is ExportLimit.ZeroExport -> {
                // Zero export is sent as a 0.0 percent limit through the same percent call.
                setActivePowerPercentUseCase.setPercent(0.0)
                    .combine(
                        gmsCoreRepository.setGmsCoreActivePowerMode(
                            activePowerMethod.toGmsCoreActivePowerMode(),
                            isEnabled
                        ),
                        transform = { percentResponse, methodResponse ->
                            listOf(percentResponse, methodResponse).merge()
                        }
                    )
            }
        }
        // A new value from one side can merge to the same Resource as the one before, and
        // distinctUntilChanged drops such back-to-back repeats.
        return result.distinctUntilChanged()
    }
}
