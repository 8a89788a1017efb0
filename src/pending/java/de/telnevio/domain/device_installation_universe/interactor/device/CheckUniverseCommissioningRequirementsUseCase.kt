/*
 * Produces a flow of Resource<Boolean> whose final value is an admin state read from one of two
 * sources, reached only after checks on device boot and feature availability. It first follows the
 * range provider until the boot status becomes STABLE. It then re-collects the feature states
 * until one succeeds or pollTimeout runs out, turning failures into ConnectionFailure errors. On
 * success, the first supported-feature list decides which admin source is observed.
 */
package de.telnevio.domain.device_installation_universe.interactor.device

import app.activepower.ActivePowerMode
import app.admin.LocalAdminRepository
import app.apierror.ApiError
import app.apierror.Resource
import app.apierror.mapToUnit
import app.connection.state.ConnectionFailure
import app.device.findFeatureValue
import app.device2.GarvaVoRequestType
import app.featurerepository.FeatureRepository
import app.range.RangeProvider
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.*

@OptIn(ExperimentalCoroutinesApi::class)
class CheckUniverseCommissioningRequirementsUseCase(
    private val localAdminRepository: LocalAdminRepository,
    private val activePowerMode: ActivePowerMode,
    private val featureRepository: FeatureRepository,
    private val rangeProvider: RangeProvider,
) {

    fun execute(): Flow<Resource<Boolean>> =
        rangeProvider.getRange(1.seconds, 90.seconds).transformWhile {
            when (it) {
                is Resource.Loading -> true
                is Resource.Empty, is Resource.Error -> {
                    emit(it)
                    false
                }

                is Resource.Success -> {
                    emit(it)
                    when (it.value.bootStatus) {
                        RangeProvider.BootStatus.INITIAL -> true
                        RangeProvider.BootStatus.STABLE -> false
                    }
                }
            }
        }.transformLatest {
            when (it) {
                is Resource.Success -> when (it.value.bootStatus) {
                    RangeProvider.BootStatus.INITIAL -> emit(Resource.Loading(null))
                    RangeProvider.BootStatus.STABLE -> {
                        // pollTimeout is measured from the moment STABLE is received, not from
                        // when execute is first collected.
                        val startTime = System.currentTimeMillis()
                        emitAll(
                            flow {
                                // Each pass collects featureStates to its end, mapped with
                                // mapToUnit, then waits pollDelay before collecting again. The
                                // loop ends when the downstream stage stops collecting and the
                                // coroutine is no longer active.
                                while (currentCoroutineContext().isActive) {
                                    emitAll(featureRepository.featureStates().map { x -> x.mapToUnit() })
                                    delay(pollDelay)
                                }
                            }.transformWhile {
                                // The timeout is evaluated only when a value arrives. Example:
                                // with STABLE at t=0 and a value at t=61s, 61s >= 60s, so
                                // BackendTimeout is emitted and polling ends.
                                val currentTime = System.currentTimeMillis()
                                val elapsedTime = (currentTime - startTime).milliseconds
                                if (elapsedTime >= pollTimeout) {
                                    emit(Resource.Error(ApiError.BackendTimeout))
                                    return@transformWhile false
                                }
                                when {
                                    // A per-attempt BackendTimeout is downgraded to Loading, so
                                    // only the overall timeout above reaches the next stage as
                                    // BackendTimeout.
                                    it is Resource.Error && it.reason == ApiError.BackendTimeout -> emit(Resource.Loading(null))
                                    else -> emit(it)
                                }
                                // Polling continues past Loading, Empty and Error values and stops
                                // after forwarding the first Success.
                                it !is Resource.Success
                            }.transformWhile {
                                // NotFound and Loading are swallowed while polling continues. Any
                                // other Error, or Empty, ends the flow with a ConnectionFailure,
                                // and the overall BackendTimeout becomes DeviceNotReadyError.
                                when (it) {
                                    is Resource.Error -> when (it.reason) {
                                        ApiError.NotFound -> true
                                        else -> {
                                            if (it.reason == ApiError.BackendTimeout) {
                                                emit(Resource.Error(ConnectionFailure.DeviceNotReadyError))
                                            } else {
                                                emit(Resource.Error(ConnectionFailure.SupportedFeaturesError))
                                            }
                                            false
                                        }
                                    }

                                    is Resource.Empty -> {
                                        emit(Resource.Error(ConnectionFailure.SupportedFeaturesError))
                                        false
                                    }

                                    is Resource.Loading -> true
                                    is Resource.Success -> {
                                        // Only the first supported-feature list is used. emitAll
                                        // suspends until the chosen admin source completes, and
                                        // only then does returning false end this stage.
                                        emitAll(featureRepository.supportedFeatures().take(1).flatMapLatest { f ->
                                            // The LocalAdmin feature value selects the source of the admin state
                                            when (
                                                f.findFeatureValue(
                                                    FeatureType.LocalAdmin,
                                                    GarvaVoRequestType.ComponentId.CurrentDevice,
                                                )
                                            ) {
                                                3 -> activePowerMode.observe(
                                                    false,
                                                )

                                                2 -> localAdminRepository.observeLocalAdmin(
                                                    false,
                                                )

                                                else -> flowOf(Resource.Error(ConnectionFailure.LocalAdminError))
                                            }.transform {
                                                // Only Success and Error pass downstream, with every
                                                // error collapsed to LocalAdminError. Loading and
                                                // Empty are dropped.
                                                when (it) {
                                                    is Resource.Empty -> Unit
                                                    is Resource.Error -> emit(Resource.Error(ConnectionFailure.LocalAdminError))
                                                    is Resource.Loading -> Unit
                                                    is Resource.Success -> emit(it)
                                                }
                                            }
                                        })
                                        false
                                    }
                                }
                            },
                        )
                    }
                }

                else -> emit(Resource.Error(ConnectionFailure.DeviceNotReadyError))
            }
        }.onStart {
            // Makes Loading the first value even though the range provider's own Loading values
            // are filtered out above. distinctUntilChanged then collapses consecutive equal
            // values.
            emit(Resource.Loading(null))
        }.distinctUntilChanged()

    companion object {
        // Upper bound on feature-state polling, counted from STABLE.
        private val pollTimeout = 1.minutes
        // Pause between successive collections of featureStates.
        private val pollDelay = 1.seconds
    }
}
