/*
 * Drives a plant energy-balance screen: it loads one plant, repeatedly fetches its energy balance
 * on a timer, and checks whether device logs may be uploaded and uploads them. Work runs in
 * viewModelScope coroutines on the IO dispatcher, and results reach the UI only through the
 * LiveData fields, mostly via postValue. balancePairs merges plantState and energyBalanceState and
 * emits only once both hold ready data. startLiveUpdates picks live or poll mode and restarts the
 * matching timer, and onCleared stops both timers. saveCurrentUserAndRegisterLogging sets up the
 * debouncer that runs the log-permission check, and a Regular result from that check starts
 * uploadLogs.
 */
package de.telnevio.installer.features.plantenergybalance.viewmodel

import android.text.format.DateFormat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pair.SingleHolder
import app.pair.StatusPair
import app.presentation.base.KoinViewModel
import config.RefreshConfig
import app.list.DateTimeFormatUtils
import app.api4.SendLogApi
import org.koin.core.component.get
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.LogsUpload
import de.telnevio.apps.android.logging.entity.LogUser
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.domain.login.GetUserIdUseCase
import debounce.LogDebouncer
import energy.LiveEnergyEntity
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.EventOnceHolder
import app.livedata.SingleLiveEvent
import app.di.factory.LoggingContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import plant.SolroLioRepository
import de.telnevio.apps.android.core.Success
import settings.DeviceSettings
import state.DashboardRequest
import ui.state.LiveErrorState
import state.LiveLoading
import ui.state.LiveReadyState
import ui.state.LiveState
import state.PlantErrorState
import ui.state.PlantReadyState
import ui.state.PlantState
import state.UploadProgressCallback
import text.StringUtils2
import upload.LogsUploadFailure
import upload.LogsUploadSuccess
import upload.ValueCallback

class SharedViewModel(
    private val plantRepository: SolroLioRepository,
    private val energyBalanceRepository: StatusPair,
    private val liveEnergyRepository: SingleHolder,
    private val loggingUserRepository: DeviceSettings,
    private val getUserIdUseCase: GetUserIdUseCase
) : KoinViewModel() {

    /**
     * Both timers are vars because startLiveUpdates swaps in new instances: a cancelled
     * java.util.Timer throws IllegalStateException when it is given a new task.
     */
    var liveTimer: Timer = Timer()
    var pollTimer: Timer = Timer()

    val dashboardRequests: SingleLiveEvent<DashboardRequest> = SingleLiveEvent()

    val plantState: MutableLiveData<PlantState> = MutableLiveData()
    val energyBalanceState: MutableLiveData<LiveState> = MutableLiveData()
    /**
     * Holds the plant's pvPower paired with the battery state of charge, as a Float.
     */
    val balancePairs: MediatorLiveData<Pair<Float, Float>> = MediatorLiveData()
    val logsUploadState: MutableLiveData<LogsUpload> = MutableLiveData()
    val logsUploadResult: MutableLiveData<EventOnceHolder<ValueCallback>> = MutableLiveData()

    /**
     * Stays null until saveCurrentUserAndRegisterLogging first runs, and is then reused for the
     * view model's lifetime.
     */
    private var logDebouncer: LogDebouncer? = null

    init {
        // Any change to either source recomputes the pair, so emitBalancePair must read both
        // states itself.
        balancePairs.addSource(plantState) { emitBalancePair() }
        balancePairs.addSource(energyBalanceState) { emitBalancePair() }
    }

    /**
     * NaN marks a value that is not ready yet. Example: the plant is ready with pvPower 9.8 but
     * the balance is LiveLoading, so socLoad stays NaN and nothing is posted. A later error state
     * posts nothing either, so the last pair stays in place.
     */
    fun emitBalancePair() {
        var pvPower: Float = Float.NaN
        var socLoad: Float = Float.NaN

        val plant = plantState.value
        if (plant is PlantReadyState) {
            pvPower = plant.plant.installation.pvPower
        }
        val balance = energyBalanceState.value
        if (balance is LiveReadyState) {
            socLoad = balance.live.batteryStateOfCharge.toFloat()
        }
        if (pvPower.isNaN().not() && socLoad.isNaN().not()) {
            balancePairs.postValue(Pair(pvPower, socLoad))
        }
    }

    /**
     * Fetches the plant on the IO dispatcher and maps Success to PlantReadyState and Error to
     * PlantErrorState, which in turn triggers emitBalancePair.
     */
    fun loadPlant(plantId: String) {
        viewModelScope.launch {
            val plantResult =
                withLoggingContext(scope = getPrimaryService().io()) {
                    plantRepository.repository.getPlantById(plantId)
                }
            when (plantResult) {
                is Success -> plantState.postValue(PlantReadyState(plantResult.value))
                is de.telnevio.apps.android.core.Error -> plantState.postValue(PlantErrorState)
            }
        }
    }

    /**
     * LiveLoading is set synchronously with value, so this must be called on the main thread. The
     * old timers are cancelled at once, so no stale refresh runs while goLive is pending.
     */
    fun startLiveUpdates(plantId: String) {
        energyBalanceState.value = LiveLoading
        liveTimer.cancel()
        pollTimer.cancel()

        viewModelScope.launch {
            // goLive's Success value says whether the plant supports live updates, and any Error
            // falls back to polling.
            val isLiveUpdatePlant =
                withContext(getPrimaryService().io()) {
                    when (val liveResult = liveEnergyRepository.repository.goLive(plantId)) {
                        is Success -> {
                            liveResult.value
                        }
                        is de.telnevio.apps.android.core.Error -> false
                    }
                }

            // The timers are cancelled again because another call to this method may have
            // scheduled new ones while goLive was suspended. Fresh Timer objects are then needed,
            // since cancelled ones cannot take tasks.
            liveTimer.cancel()
            pollTimer.cancel()
            liveTimer = Timer()
            pollTimer = Timer()

            if (isLiveUpdatePlant) {
                // The task runs on the timer's own thread with no initial delay and then every
                // liveInterval. This works because loadDashboardData only launches a coroutine and
                // posts its results.
                liveTimer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            loadDashboardData(
                                plantId = plantId,
                                live = isLiveUpdatePlant
                            )
                        }
                    },
                    0L,
                    RefreshConfig.Intervals.liveInterval.inWholeMilliseconds
                )
            } else {
                // Same schedule as the live branch, but it repeats every pollInterval and loads
                // through the non-live repository.
                pollTimer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            loadDashboardData(
                                plantId = plantId,
                                live = isLiveUpdatePlant
                            )
                        }
                    },
                    0L,
                    RefreshConfig.Intervals.pollInterval.inWholeMilliseconds
                )
            }
            // This load starts in addition to the timer task's first run, which also begins at
            // once.
            loadDashboardData(
                plantId = plantId,
                live = isLiveUpdatePlant
            )
        }
    }

    /**
     * The live flag chooses liveRepository or repository. Both give results of the same shape, and
     * these are converted to LiveEnergyEntity on the IO dispatcher.
     */
    private fun loadDashboardData(plantId: String, live: Boolean) {
        viewModelScope.launch {
            val result =
                withLoggingContext(scope = getPrimaryService().io()) {
                    val result =
                        if (live) {
                            energyBalanceRepository.liveRepository.getLiveEnergyBalance(plantId)
                        } else {
                            energyBalanceRepository.repository.getEnergyBalance(plantId)
                        }

                    when (result) {
                        is Success -> {
                            val balance = result.value
                            // Only the time field is changed, through DateTimeFormatUtils.format.
                            // Every other field is copied in constructor order, so the argument
                            // order must match LiveEnergyEntity.
                            Success(
                                LiveEnergyEntity(
                                    balance.plantId,
                                    balance.plantName,
                                    DateTimeFormatUtils.format(balance.time),
                                    balance.pvGeneration,
                                    balance.directConsumption,
                                    balance.totalConsumption,
                                    balance.batteryCharging,
                                    balance.batteryDischarging,
                                    balance.batteryStateOfCharge,
                                    balance.gridFeedIn,
                                    balance.gridConsumption,
                                    balance.totalGeneration,
                                    balance.autarkyRate,
                                    balance.selfConsumption,
                                    balance.selfConsumptionRate
                                )
                            )
                        }
                        is Error -> result
                    }
                }

            // Each result ends up as LiveReadyState or LiveErrorState, which overwrites the
            // LiveLoading set in startLiveUpdates.
            when (result) {
                is Success -> {
                    energyBalanceState.postValue(LiveReadyState(result.value))
                }
                is Error -> {
                    val errorText =
                        when (result.reason) {
                            // Only UNEXPECTED_API_RESULT is shown as "No Internet". Every other
                            // reason becomes "unknown error".
                            de.telnevio.apps.android.core.Error.Reason.UNEXPECTED_API_RESULT ->
                                "No Internet"
                            else -> "unknown error"
                        }

                    energyBalanceState.postValue(LiveErrorState(errorText))
                }
            }
        }
    }

    /**
     * Syncs the logging user with the current user id before asking the server whether logs may be
     * sent.
     */
    private fun startVerifyIfUserAllowSendLogs() {
        viewModelScope.launch {
            val userId = getUserIdUseCase()
            // A blank id leaves LoggingContext.user as it is. A new session starts only when the
            // user actually changes, so repeated calls with the same id keep the current session.
            if (!StringUtils2.isBlank(userId)) {
                val user = LogUser(userId)
                if (user != LoggingContext.user) {
                    LoggingContext.user = user
                    LoggingContext.logger.startNewSession()
                }
            }
            val verifySendLogs = withLoggingContext(scope = getPrimaryService().io()) {
                // Without a registered logging user, no request is made and an UNAUTHORIZED error
                // is built locally, which below becomes LogsUpload.None.
                if (LoggingContext.user != LogUser.noUser) {
                    get<SendLogApi>().verifySendLogs(
                        LoggingContext.deviceInformation.productTag,
                        LoggingContext.deviceInformation.prefix,
                        LoggingContext.deviceInformation.serialNumber,
                        LoggingContext.user.userID
                    )
                } else {
                    de.telnevio.apps.android.core.Error(
                        reason = de.telnevio.apps.android.core.Error.Reason.UNAUTHORIZED,
                        cause = Throwable("User is not registered for logging")
                    )
                }
            }
            when (verifySendLogs) {
                is Success -> {
                    // The permission mode is always published, and an upload starts automatically
                    // only for Regular.
                    logsUploadState.postValue(verifySendLogs.value.upload)
                    if (verifySendLogs.value.upload == LogsUpload.Regular) {
                        uploadLogs()
                    }
                }
                is de.telnevio.apps.android.core.Error -> logsUploadState.postValue(LogsUpload.None)
            }
        }
    }

    /**
     * Zips the log files and sends them with a progress callback tied to this view model. The
     * outcome is posted wrapped in EventOnceHolder, so observers consume it at most once.
     */
    fun uploadLogs() {
        viewModelScope.launch {
            val sendSendLogs = withContext(getPrimaryService().io()) {
                val progressCallback = UploadProgressCallback(this@SharedViewModel)
                if (LoggingContext.user != LogUser.noUser) {
                    get<SendLogApi>().uploadSendLogs(
                        LoggingContext.deviceInformation.productTag,
                        LoggingContext.deviceInformation.prefix,
                        LoggingContext.deviceInformation.serialNumber,
                        LoggingContext.user.userID,
                        LoggingContext.logger.zipLogFiles(),
                        progressCallback
                    )
                } else {
                    de.telnevio.apps.android.core.Error(
                        reason = de.telnevio.apps.android.core.Error.Reason.UNAUTHORIZED,
                        cause = Throwable("User is not registered for logging")
                    )
                }
            }

            // The skeleton is turned into a pattern that suits the device's default locale. The
            // time stamp is taken after the upload returns, for both success and failure.
            val timeStamp = DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd.MM.yyyy:H.mm.s")
            )

            when (sendSendLogs) {
                is Success ->
                    logsUploadResult.postValue(
                        EventOnceHolder(
                            LogsUploadSuccess(
                                time = timeStamp.format(LocalDateTime.now()).toString()
                            )
                        )
                    )
                is de.telnevio.apps.android.core.Error ->
                    logsUploadResult.postValue(
                        EventOnceHolder(
                            LogsUploadFailure(
                                time = timeStamp.format(LocalDateTime.now()).toString()
                            )
                        )
                    )
            }
        }
    }

    /**
     * Saves the current user on IO, then resets and re-arms the debouncer that repeats the
     * log-permission check.
     */
    fun saveCurrentUserAndRegisterLogging() {
        viewModelScope.launch {
            withLoggingContext(scope = getPrimaryService().io()) {
                loggingUserRepository.repository.saveCurrentUser()
            }

            // Clearing shouldCallback and removing all pending callbacks and messages cancels any
            // scheduled check, so only one chain of checks stays active.
            logDebouncer?.apply {
                shouldCallback = false
                removeCallbacksAndMessages(null)
            }

            if (logDebouncer == null) {
                // The debouncer's callback is startVerifyIfUserAllowSendLogs.
                logDebouncer = LogDebouncer { startVerifyIfUserAllowSendLogs() }
            }

            // Run the check once now and schedule the next one, unless already running.
            logDebouncer?.let { debouncer ->
                val delay = debouncer.delay
                // When the debouncer already existed, the reset above guarantees this branch runs.
                // The check is invoked at once, and the runnable is posted to run again after the
                // debouncer's delay.
                if (!debouncer.shouldCallback) {
                    debouncer.shouldCallback = true
                    debouncer.callback.invoke()
                    debouncer.postDelayed(debouncer.runnable, delay.toMillis())
                }
            }
        }
    }

    /**
     * The framework cancels viewModelScope itself, but the Timer threads are separate and would
     * keep firing loadDashboardData without these cancels.
     */
    override fun onCleared() {
        super.onCleared()
        liveTimer.cancel()
        pollTimer.cancel()
    }
}
