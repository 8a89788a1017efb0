package de.telnevio.installer.features.failure_report.viewmodel

import app.dispatch2.LogItemUiEntity

/** The device details of a tapped log (FailureReportViewModel.deviceDataState, FailureReportStateObserver). */
sealed class FailureReportState {
    object Loading : FailureReportState()
    class Success(val item: LogItemUiEntity) : FailureReportState()
    class Error(val message: String) : FailureReportState()
}
