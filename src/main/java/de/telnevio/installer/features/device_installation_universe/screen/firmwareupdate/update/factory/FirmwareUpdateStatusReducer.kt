/*
 * Runs a firmware update flow as a state machine: reduce maps the current status and an incoming
 * action to the next status, handing each status to its own handler. Two shared flows carry data
 * between transitions: the firmware version recorded when an upload starts (cleared on Reset) and
 * the time mark taken when device preparation begins. UpdateSuccessful is reached only when an
 * upload recorded a version and the reboot later reports that same version. Unhandled
 * status/action pairs throw UnsupportedReduceException, which reduce turns into the unchanged
 * status.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.Idle
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.Reset
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.StartDevicePreparation
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.StartReboot
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.StartUpdate
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.StartUpload
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateAction.UpdateFinished
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.DevicePreparationRunning
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.DeviceRestarting
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.Initial
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.UpdateFailed
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.UpdateNotStartedError
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.UpdateRunning
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatus.UpdateSuccessful
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

class FirmwareUpdateStatusReducer {

    /**
     * Upper bound on how long the device preparation phase may stay idle before it is reported as
     * UpdateNotStartedError.
     */
    private val preparationTimeout = PREPARATION_TIMEOUT
    private val timeSource = TimeSource.Monotonic
    /**
     * Version from the most recent StartUpload, or null when no upload was recorded since
     * construction or the last Reset; reduceDeviceRestarting compares the version reported after
     * reboot against it.
     */
    private val uploadedVersionFlow: MutableStateFlow<FirmwareVersion?> = MutableStateFlow(null)
    /**
     * Is used to control the device preparation phase of an update
     */
    private val preparationMarkFlow: MutableStateFlow<TimeMark?> = MutableStateFlow(timeSource.markNow())

    /**
     * Dispatches on the current status first, then on the action inside each handler, so the same
     * action can mean different things in different states, e.g. Idle keeps preparation running
     * but turns UpdateRunning into UpdateFailed.
     */
    suspend fun reduce(status: FirmwareUpdateStatus, action: FirmwareUpdateAction): FirmwareUpdateStatus {
        // An unsupported action leaves the status unchanged
        return runCatching {
            when (status) {
                is Initial -> reduceInitial(status, action)
                is FirmwareUpdateStatus.UploadRunning -> reduceUploadRunning(status, action)
                is FirmwareUpdateStatus.UploadFailed -> reduceUploadFailed(status, action)
                is DevicePreparationRunning -> reduceDevicePreparationRunning(status, action)
                is UpdateRunning ->
                    when (action) {
                        is Idle -> UpdateFailed
                        is StartReboot -> DeviceRestarting
                        else -> throw UnsupportedReduceException(status, action)
                    }
                is DeviceRestarting -> reduceDeviceRestarting(status, action)
                is UpdateSuccessful -> reduceUpdateSuccessful(status, action)
                is UpdateFailed -> reduceUpdateFailed(status, action)
                is UpdateNotStartedError -> reduceUpdateNotStartedError(status, action)
            }
        }
            .onFailure {
                // Only the unsupported-transition signal is swallowed; any other throwable is
                // rethrown so genuine failures still reach the caller instead of silently keeping
                // the old status.
                if (it !is UnsupportedReduceException) {
                    throw it
                }
            }
            .getOrDefault(status)
    }

    private suspend fun reduceUpdateNotStartedError(
        status: UpdateNotStartedError,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is Reset -> {
                // Clearing the recorded version means a later reboot without a fresh upload ends
                // in Initial instead of being compared against a stale version.
                uploadedVersionFlow.value = null
                Initial
            }
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceUpdateSuccessful(
        status: UpdateSuccessful,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is Reset -> {
                // Same reset as the other terminal states: forget the uploaded version and start
                // over from Initial.
                uploadedVersionFlow.value = null
                Initial
            }
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceUpdateFailed(
        status: UpdateFailed,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is Reset -> {
                // Reset is the only way out of UpdateFailed; every other action leaves the status
                // unchanged.
                uploadedVersionFlow.value = null
                Initial
            }
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceDeviceRestarting(
        status: DeviceRestarting,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is UpdateFinished -> {
                // first() on a StateFlow returns the current value at once, including null, so
                // this never waits for an upload to be recorded.
                val lastVersion = uploadedVersionFlow.first()
                // Order matters: a missing reported version fails before anything else, and a
                // missing recorded version falls back to Initial rather than failing. E.g.
                // recorded A and reported A gives UpdateSuccessful; recorded A and reported B
                // gives UpdateFailed.
                when {
                    action.newVersion == null -> UpdateFailed
                    lastVersion == null -> Initial
                    action.newVersion == lastVersion -> UpdateSuccessful
                    else -> UpdateFailed
                }
            }
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceDevicePreparationRunning(
        status: DevicePreparationRunning,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is Idle -> {
                // The mark flow starts non-null and is only ever assigned non-null marks here, so
                // filterNotNull().first() returns immediately.
                val preparationMark = preparationMarkFlow.filterNotNull().first()
                // Each Idle re-checks the time since preparation started: with the 30 s timeout,
                // Idle at 12 s keeps DevicePreparationRunning, while Idle at 31 s yields
                // UpdateNotStartedError.
                if (preparationMark.elapsedNow() < preparationTimeout) {
                    DevicePreparationRunning
                } else {
                    UpdateNotStartedError
                }
            }
            is StartUpdate -> UpdateRunning
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceUploadFailed(
        status: FirmwareUpdateStatus.UploadFailed,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is Reset -> {
                // Recovering from a failed upload also discards its recorded version.
                uploadedVersionFlow.value = null
                Initial
            }
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    /**
     * Besides starting an upload, Initial accepts StartUpdate and StartReboot directly; on that
     * path no version is recorded, so a later UpdateFinished with a reported version leads back to
     * Initial.
     */
    private suspend fun reduceInitial(status: Initial, action: FirmwareUpdateAction): FirmwareUpdateStatus {
        return when (action) {
            is StartUpload -> {
                uploadedVersionFlow.value = action.firmwareVersion
                // Progress begins at 0 and is replaced by each later UploadRunning action's
                // progress value.
                FirmwareUpdateStatus.UploadRunning(0f)
            }
            is StartUpdate -> UpdateRunning
            is StartReboot -> DeviceRestarting
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    private suspend fun reduceUploadRunning(
        status: FirmwareUpdateStatus.UploadRunning,
        action: FirmwareUpdateAction
    ): FirmwareUpdateStatus {
        return when (action) {
            is StartDevicePreparation -> {
                // The mark is taken when preparation starts, so the timeout counts from this
                // transition rather than from when the reducer was created.
                val now = timeSource.markNow()
                preparationMarkFlow.value = now

                DevicePreparationRunning
            }
            is FirmwareUpdateAction.UploadRunning -> FirmwareUpdateStatus.UploadRunning(action.progress)
            is FirmwareUpdateAction.UploadFailed -> FirmwareUpdateStatus.UploadFailed
            else -> throw UnsupportedReduceException(status, action)
        }
    }

    companion object {
        /**
         * Fixed at 30 seconds; every reducer instance uses the same limit.
         */
        private val PREPARATION_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)
    }
}
