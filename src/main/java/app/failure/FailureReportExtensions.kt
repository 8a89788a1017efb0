package app.failure

import app.apierror.ResultSource
import de.telnevio.apps.android.core.Error
import kotlinx.coroutines.CoroutineDispatcher

/** The IO dispatcher of the view model's result source (FailureReportViewModel's `primaryService.io()`). */
fun ResultSource.io(): CoroutineDispatcher = fetch().io()

/** The failure's cause, as the failure report's view model reads it. */
val Error.exception: Throwable get() = throwable

/** The view model's result source (KoinViewModel.getPrimaryService), as a property. */
val app.presentation.base.KoinViewModel.primaryService: ResultSource get() = getPrimaryService()
