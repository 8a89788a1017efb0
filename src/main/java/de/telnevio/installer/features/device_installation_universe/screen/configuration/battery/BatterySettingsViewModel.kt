/*
 * Builds the battery screen state by combining battery data, polled live measurements, the held
 * answer, device name, device image and cluster type. The battery `Resource` variant picks the
 * state type, and the other values fill the shared header fields. A running fold then keeps the
 * last live measurement across later `Data` emissions that have none. The result is shared as a
 * `StateFlow` through `uiState`. The two click handlers only navigate or change the sheet state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery

import app.apierror.Resource
import app.device.isSupported
import app.di.ServiceHolder
import app.holder2.AnswerHolder
import app.navigation2.ScreenNavigator2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import battery.UiBattery
import battery.UiBatteryLiveMeasurement
import app.core.flow.combine
import de.telnevio.domain.device_installation_universe.interactor.battery.GetBatteryUseCase
import de.telnevio.domain.device_installation_universe.interactor.battery.PollBatteryLiveMeasurementsUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn

/**
 * `serialNumber` feeds only the two battery use cases. The `serialNumber` shown in every state
 * comes from `answerHolder` instead.
 */
internal class BatterySettingsViewModel(
  private val screenNavigator: ScreenNavigator2,
  private val sheetStateHandler: SheetStateHandler,
  getBatteryUseCase: GetBatteryUseCase,
  getBatteryLiveMeasurementsUseCase: PollBatteryLiveMeasurementsUseCase,
  answerHolder: AnswerHolder,
  observeDeviceNameUseCase: ObserveDeviceNameUseCase,
  observeDeviceImageUseCase: ObserveDeviceImageUseCase,
  serviceHolder: ServiceHolder,
  serialNumber: String?,
) : ViewModel() {

  private val batteryFlow = getBatteryUseCase(serialNumber)
  private val liveMeasurementsFlow = getBatteryLiveMeasurementsUseCase(serialNumber)
  /**
   * This value is placed into each state's `serialNumber` field, even though it comes from a
   * method named `deviceName`.
   */
  private val answerFlow = answerHolder.value.deviceName()
  private val deviceNameFlow = observeDeviceNameUseCase.execute()
  private val deviceImageFlow = observeDeviceImageUseCase.execute()
  private val clusterTypeFlow = serviceHolder.service.clusterTypeFlow()

  private val stateFlow = combine(
    batteryFlow,
    liveMeasurementsFlow,
    answerFlow,
    deviceNameFlow,
    deviceImageFlow,
    clusterTypeFlow,
  ) { battery, liveMeasurement, answerFlow, deviceName, deviceImage, clusterType ->
    return@combine when (battery) {
      is Resource.Success -> BatteryScreenState.Data(
        serialNumber = answerFlow,
        deviceName = deviceName.value,
        deviceImage = deviceImage.value,
        isSystemManager = clusterType.isSupported().not(),
        battery = battery.value?.run {
          // If the success value is null, `Data` carries a null battery rather than switching to
          // `Empty`.
          UiBattery(
            vendor = vendor,
            serialNumber = this.serialNumber,
            model = model,
            capacity = capacity,
            connectionState = connectionState,
            displayName = displayName,
          )
        },
        batteryLiveMeasurement = liveMeasurement.value?.let { measurements ->
          UiBatteryLiveMeasurement(
            stateOfCharge = measurements.stateOfCharge,
            stateOfHealth = measurements.stateOfHealth,
            voltage = measurements.voltage,
          )
        },
      )

      is Resource.Error -> BatteryScreenState.Error(
        serialNumber = answerFlow,
        deviceName = deviceName.value,
        deviceImage = deviceImage.value,
        isSystemManager = clusterType.isSupported().not(),
      )

      is Resource.Loading -> BatteryScreenState.Loading(
        serialNumber = answerFlow,
        deviceName = deviceName.value,
        deviceImage = deviceImage.value,
        isSystemManager = clusterType.isSupported().not(),
      )

      is Resource.Empty -> BatteryScreenState.Empty(
        serialNumber = answerFlow,
        deviceName = deviceName.value,
        deviceImage = deviceImage.value,
        isSystemManager = clusterType.isSupported().not(),
      )
    }
  }.runningFold<BatteryScreenState, BatteryScreenState>(
    initial = BatteryScreenState.Loading(
      serialNumber = null,
      deviceName = null,
      deviceImage = null,
      isSystemManager = false,
    ),
    operation = { accumulator, value ->
      if (accumulator is BatteryScreenState.Data && value is BatteryScreenState.Data) {
        // For example, suppose the previous `Data` showed a 78% state of charge and the next
        // `Data` arrives with no live measurement. The emitted state is the new one with the 78%
        // measurement copied over, so the displayed values stay.
        if (accumulator.batteryLiveMeasurement != null && value.batteryLiveMeasurement == null) {
          value.copy(
            batteryLiveMeasurement = accumulator.batteryLiveMeasurement,
          )
        } else {
          // A non-null new measurement always replaces the old one.
          value
        }
      } else {
        // When either side is not `Data`, the new state passes through unchanged. So an `Error` or
        // `Loading` emission drops the kept measurement, and a later `Data` shows only what it
        // carries.
        value
      }
    },
  )

  /**
   * Upstream stays active for 2 seconds after the last collector leaves, so a quick resubscribe
   * reuses the running flows. A longer gap restarts them, and the fold begins again from its
   * `Loading` seed.
   */
  private val uiStateFlow = stateFlow
    .stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(2_000),
      BatteryScreenState.Loading(
        serialNumber = null,
        deviceName = null,
        deviceImage = null,
        isSystemManager = false,
      ),
    )

  val uiState = uiStateFlow

  fun onBackClick() {
    screenNavigator.showOverviewScreen()
  }

  fun onCloseClick() {
    // Close dismisses the owner selection sheet rather than navigating.
    sheetStateHandler.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed)
  }
}
