/*
 * Loads recent log entries for a user's plants and the device details behind a chosen log entry,
 * and publishes each outcome through two LiveData fields. onGetPlants sets a loading state,
 * fetches the plants, then for each plant fetches its logs from the last month and a name from
 * getSolroLio, and flattens them into one list of LogItemUiEntity. onGetDeviceData takes one of
 * those items, fetches device details, writes them into the item itself, and checks whether a
 * troubleshooting entry exists for the log id. Repository calls run inside
 * withLoggingContext(primaryService.io()), and each state is assigned back in the viewModelScope
 * coroutine once that block returns.
 */
package de.telnevio.installer.features.failure_report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.ApiResult
import app.failure.exception
import app.failure.io
import app.failure.primaryService
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import usecase.FailureReportPlantsUseCase
import app.dispatch2.DeviceDataEntity
import app.dispatch2.DeviceDetailsEntity
import app.dispatch2.LogItemUiEntity
import app.dispatch2.PlantAllLogsEntity
import app.dispatch2.PlantLogEntity
import ui.state.holders.ErrorDetailsRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import language.LanguageProvider
import de.telnevio.apps.android.core.Success
import state.DeviceDataError
import state.DeviceDataLoading
import state.DeviceDataState
import state.DeviceDataSuccess
import state.GarreLixError
import state.GarreLixLoading
import state.GarreLixState
import state.GarreLixSuccess
import usecase.ClockUseCase
import usecase.LogRepository

class FailureReportViewModel(
    private val plantsUseCase: FailureReportPlantsUseCase,
    private val logRepository: LogRepository,
    private val deviceRepository: ClockUseCase,
    private val translator: ErrorDetailsRepository,
) : KoinViewModel() {
    /**
     * Moves from DeviceDataLoading to either DeviceDataSuccess carrying the item passed in, now
     * updated, or DeviceDataError with a message.
     */
    val deviceDataState = MutableLiveData<DeviceDataState>()
    /**
     * Moves from GarreLixLoading to either GarreLixSuccess with the flattened log list or
     * GarreLixError with a message. An empty message is used when the exception has none.
     */
    val garreLixState = MutableLiveData<GarreLixState>()

    fun onGetPlants(query: String?) {
        // Loading is set at once on the caller's thread, before any network work starts, so
        // observers can show progress straight away.
        garreLixState.value = GarreLixLoading

        viewModelScope.launch {
            val result =
                withLoggingContext(primaryService.io()) {
                    plantsUseCase.invoke(query)
                }

            when (result) {
                is Success -> {
                    val plants = result.value

                    if (plants.isNotEmpty()) {
                        viewModelScope.launch {
                            val garreLixResult: ApiResult<List<LogItemUiEntity>> =
                                withLoggingContext(primaryService.io()) {
                                    // The cutoff is sent as a plain yyyy-MM-dd day string, so time
                                    // of day is dropped. Locale.US keeps the digits ASCII whatever
                                    // the device locale is.
                                    val currentDateFormat = SimpleDateFormat(AGO_DATE_FORMAT, Locale.US)
                                    val calendar = Calendar.getInstance()
                                    // Calendar.add clamps the day when needed. On the 31st of a
                                    // month that follows a 30-day month, the cutoff becomes the
                                    // 30th of that month.
                                    calendar.add(Calendar.MONTH, -1)
                                    val oneMonthAgo = currentDateFormat.format(calendar.time)

                                    val mutableList = mutableListOf<LogItemUiEntity>()
                                    val garreLixList =
                                        mutableListOf<Pair<PlantAllLogsEntity, String>>()

                                    // Plants are handled one after another, each with two
                                    // sequential requests. Total time therefore grows with the
                                    // plant count.
                                    plants.forEach {
                                        val logResult =
                                            logRepository.repository.getGarreLix(
                                                it.plantId,
                                                oneMonthAgo,
                                                LanguageProvider.currentLanguage(),
                                            )

                                        // A failed log request for one plant does not fail the
                                        // whole load. That plant gets PlantAllLogsEntity.EMPTY and
                                        // the loop goes on.
                                        val plantLogInfoEntity =
                                            when (logResult) {
                                                is Success -> {
                                                    // The plant name comes from the log response, but
                                                    // the image link comes from the plant list entry.
                                                    PlantAllLogsEntity(
                                                        name = logResult.value.plantName,
                                                        imageLink = it.imageLink,
                                                        logs =
                                                            logResult.value.logs.map { log ->
                                                                PlantLogEntity(
                                                                    log.logId,
                                                                    log.timestamp,
                                                                    log.message,
                                                                    log.level,
                                                                    log.plantId,
                                                                    log.deviceId,
                                                                )
                                                            },
                                                    )
                                                }

                                                is Error -> {
                                                    PlantAllLogsEntity.EMPTY
                                                }
                                            }

                                        // This is fetched for every plant, even when its log
                                        // request failed. The value becomes ownerName on each of
                                        // that plant's items.
                                        val solroLioInfoResult =
                                            logRepository.profileUseCase.repository.getSolroLio(it.plantId, true)

                                        val solroLioName =
                                            when (solroLioInfoResult) {
                                                is Success -> {
                                                    solroLioInfoResult.value
                                                }

                                                is Error -> {
                                                    ""
                                                }
                                            }

                                        // Each pair keeps the log entity together with its owner
                                        // name. The list keeps plant order, so the final list is
                                        // grouped by plant in the order the plants were returned.
                                        garreLixList.add(plantLogInfoEntity to solroLioName)
                                    }

                                    if (garreLixList.isNotEmpty()) {
                                        garreLixList.forEach { info ->
                                            val infoEntity = info.first

                                            // Each log of a plant becomes one UI item that carries
                                            // its plant's name, image link and owner name. For
                                            // example, two plants with three logs each give six
                                            // items: first plant's three, then second plant's
                                            // three.
                                            val logUiEntities =
                                                infoEntity
                                                    .logs
                                                    .map { infoItem ->
                                                        val profileName = info.second ?: "--"

                                                        // code and logId both take the log's id.
                                                        // onGetDeviceData later uses logId to look up
                                                        // troubleshooting details.
                                                        LogItemUiEntity(
                                                            code = infoItem.logId,
                                                            logId = infoItem.logId,
                                                            level = infoItem.level,
                                                            plantName = infoEntity.name,
                                                            date = infoItem.timestamp,
                                                            deviceId = infoItem.deviceId,
                                                            plantId = infoItem.plantId,
                                                            message = infoItem.message,
                                                            ownerName = profileName,
                                                            imageLink = infoEntity.imageLink,
                                                        )
                                                    }

                                            mutableList.addAll(logUiEntities)
                                        }
                                    }

                                    // This block always finishes with Success, because per-plant
                                    // failures were absorbed above. The list holds every plant's
                                    // logs.
                                    Success(mutableList)
                                }

                            when (garreLixResult) {
                                is Success ->
                                    garreLixState.value = GarreLixSuccess(garreLixResult.value.toList())
                                is Error ->
                                    garreLixState.value = GarreLixError(garreLixResult.exception.message ?: "")
                            }
                        }
                    } else {
                        garreLixState.value = GarreLixSuccess(mutableListOf())
                    }
                }

                is Error -> {
                    // A failed plant lookup is reported as an error.
                    garreLixState.value = GarreLixError(result.exception.message ?: "")
                }
            }
        }
    }

    /**
     * The item passed in is changed in place. Its device fields and hasTroubleShooting are set,
     * and that same object is returned in DeviceDataSuccess, so anyone holding the item sees the
     * changes.
     */
    fun onGetDeviceData(item: LogItemUiEntity) {
        deviceDataState.value = DeviceDataLoading

        // Logs without a device id are looked up by their plant id
        val deviceId =
            if (item.deviceId.isNotEmpty()) {
                item.deviceId
            } else {
                item.plantId
            }

        if (deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val deviceResult =
                    withLoggingContext(primaryService.io()) {
                        // The repository's details are copied field by field into
                        // DeviceDetailsEntity and wrapped in DeviceDataEntity. An Error result
                        // passes through unchanged.
                        when (val detailsResult = deviceRepository.repository.getDeviceDetails(deviceId)) {
                            is Success -> {
                                val details = detailsResult.value
                                Success(
                                    DeviceDataEntity(
                                        DeviceDetailsEntity(
                                            details.deviceId,
                                            details.isResetted,
                                            details.name,
                                            details.product,
                                            details.serial,
                                            details.startUpUtc,
                                            details.termsOfGuarantee,
                                            details.type,
                                            details.vendor,
                                            details.productId,
                                        ),
                                    ),
                                )
                            }

                            is Error -> detailsResult
                        }
                    }

                if (deviceResult is Success) {
                    val device = deviceResult.value.device
                    // device is nullable inside a Success. When it is null, the id falls back to
                    // NOT_AVAILABLE and productId to 0, while serial and name become null.
                    item.deviceId = device?.deviceId ?: NOT_AVAILABLE
                    item.productId = device?.productId ?: 0
                    item.deviceSerial = device?.serial
                    item.deviceName = device?.product

                    // The troubleshooting lookup needs both the product id and the log id. Without
                    // a log id, the item is returned without touching hasTroubleShooting.
                    if (item.logId.isNotEmpty()) {
                        val detailResult =
                            withLoggingContext(primaryService.io()) {
                                // The key is the product id as a string plus the log id, in the
                                // current app language.
                                translator.getDetailedError(
                                    device?.productId.toString(),
                                    item.logId,
                                    LanguageProvider.currentLanguage(),
                                )
                            }
                        when (detailResult) {
                            is Success -> {
                                item.hasTroubleShooting = true
                                deviceDataState.value =
                                    DeviceDataSuccess(item)
                            }

                            is Error -> {
                                // A missing troubleshooting entry is not treated as a failure
                                if (detailResult.code == ERROR_CODE_NOT_FOUND) {
                                    item.hasTroubleShooting = false
                                    deviceDataState.value =
                                        DeviceDataSuccess(item)
                                } else {
                                    deviceDataState.value = DeviceDataError(detailResult.exception.message ?: "")
                                }
                            }
                        }
                    } else {
                        deviceDataState.value = DeviceDataSuccess(item)
                    }
                } else {
                    deviceDataState.value = DeviceDataSuccess(item)
                }
            }
        } else {
            deviceDataState.value = DeviceDataSuccess(item)
        }
    }

    companion object {
        /**
         * Day-level pattern for the log cutoff sent to getGarreLix.
         */
        private const val AGO_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Error code from getDetailedError that means no troubleshooting entry exists for the
         * product and log id.
         */
        private const val ERROR_CODE_NOT_FOUND = 404
        /**
         * Placeholder stored as deviceId when the device lookup succeeds but has no device.
         */
        private const val NOT_AVAILABLE = "--"
    }
}
