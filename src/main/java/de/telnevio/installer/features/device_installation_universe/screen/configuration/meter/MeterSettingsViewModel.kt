package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import app.ui.meter.MeterSettingsUiState
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import domain.EnergyMeterRepository
import energymeter.findMatchingMeter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import submit.createSubmittable
import kotlinx.coroutines.flow.combine

/**
 * The energy meter settings (used by the fragment, its two Java handlers and the
 * meter row's updater). It reads the device's meters at the grid connection point
 * ([EnergyMeterRepository]), starts at the meter the grid feed-in and consumption point at, keeps
 * the installer's choice in [_meterStateFlow] and, on [submittable]'s submit, writes that meter's
 * channel sets to the device. A written meter leads back to the overview; a failed read shows the
 * read-failed sheet, a failed write the write-failed sheet (retry writes again).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MeterSettingsViewModel(
    @JvmField val navigator: ScreenNavigator2,
    private val sheetStateHolder: SheetStateHolder,
    @JvmField val bottomSheetHandler: SheetStateHandler,
    private val energyMeterRepository: EnergyMeterRepository,
) : ViewModel() {

    /** The meter the installer chose (the device's at first); null while none is. */
    @JvmField val _meterStateFlow = MutableStateFlow<EnergyMeter?>(null)

    /** The active power loop type the installer chose (kept in the screen's state; not written). */
    @JvmField val activePowerLoopType = MutableStateFlow<GmsCoreActivePowerLoopType?>(null)

    private val reload = MutableStateFlow(0)

    private val meters = reload.flatMapLatest { energyMeterRepository.observeDataState(it > 0) }
        .onEach { resource ->
            when (resource) {
                is Resource.Success -> resource.value?.let { config ->
                    if (_meterStateFlow.value == null) _meterStateFlow.value = config.findMatchingMeter()
                }
                is Resource.Error -> sheetStateHolder.setSheetState(SheetState.MeterSettings.GetDataFailed)
                else -> Unit
            }
        }

    @JvmField val submittable = createSubmittable(
        uiModel = _meterStateFlow.filterNotNull(),
        onSubmit = { meter -> energyMeterRepository.setEnergyMeterManually(meter) },
    )

    // The save state whose side effects already ran, so a new collection does not repeat them
    private var lastHandledSaveState: Any? = null

    val uiState: StateFlow<MeterSettingsUiState> = combine(
        sheetStateHolder.state,
        meters,
        _meterStateFlow,
        activePowerLoopType,
        submittable.state.onStart { emit(DataState.Idle()) }.onEach { state ->
            if (state === lastHandledSaveState) return@onEach
            if (state !is DataState.Idle) lastHandledSaveState = state
            when (state) {
                is DataState.Success -> navigator.navigateBack()
                is DataState.Error -> sheetStateHolder.setSheetState(SheetState.MeterSettings.SetMeterFailed)
                else -> Unit
            }
        },
    ) { sheet, read, selected, loopType, submit ->
        val content = when (read) {
            is Resource.Loading -> MeterState.Loading
            is Resource.Error -> MeterState.Error
            is Resource.Empty -> MeterState.Empty
            is Resource.Success -> {
                val available = read.value?.availableMeters.orEmpty()
                if (available.isEmpty()) MeterState.Empty
                else MeterState.Data(selected, submit is DataState.Loading, available, loopType)
            }
        }
        MeterSettingsUiState(sheet, content)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2),
        MeterSettingsUiState(SheetState.Hidden, MeterState.Loading),
    )

    fun hideSheet() {
        sheetStateHolder.setSheetState(SheetState.Hidden)
    }

    /** Reads the device's meters again (the read-failed sheet's retry). */
    fun onGetDataRetryClick() {
        hideSheet()
        reload.value++
    }
}
