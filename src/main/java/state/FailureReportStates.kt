package state

import app.dispatch2.LogItemUiEntity
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportState

/** The plants' logs of the failure report (FailureReportViewModel.garreLixState). */
sealed class GarreLixState
object GarreLixLoading : GarreLixState()
class GarreLixSuccess(val logs: List<LogItemUiEntity>) : GarreLixState()
class GarreLixError(val message: String) : GarreLixState()

/** The tapped log's device details: the states FailureReportStateObserver handles. */
typealias DeviceDataState = FailureReportState
typealias DeviceDataLoading = FailureReportState.Loading
typealias DeviceDataSuccess = FailureReportState.Success
typealias DeviceDataError = FailureReportState.Error
