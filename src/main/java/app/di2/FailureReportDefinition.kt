package app.di2

import de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// ViewModels
val failureReportViewModel: Scope.(ParametersHolder) -> FailureReportViewModel = {
        FailureReportViewModel(get(), get(), get(), get())
    }
