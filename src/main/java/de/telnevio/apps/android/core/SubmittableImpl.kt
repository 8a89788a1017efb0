package de.telnevio.apps.android.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.apierror.DataState
import app.apierror.ResultMapper

/**
 * Runs [loader] for the latest [Params] each time [submit] is called. Every new params value or
 * submit restarts the load; results go through [resultMapper] and are shared as [state], which
 * starts with [initial].
 */
class SubmittableImpl<Params : Any, SubmitEvent : Any, Data : Any>(
  params: Flow<Params>,
  private val scope: CoroutineScope,
  started: SharingStarted,
  initial: DataState<Data>,
  resultMapper: (SubmitEvent) -> DataState<Data>,
  loader: (Params) -> Flow<SubmitEvent>
) {

  /**
   * No replay and no buffer, so a submit made while nothing collects state is lost.
   */
  private val submitTrigger = MutableSharedFlow<Unit>()

  /**
   * A new params value cancels any running load and emits initial again; loading then waits for
   * the next submit. distinctUntilChanged collapses the back-to-back initial values from both
   * onStart calls. Replay 1 hands late collectors the latest state.
   */
  val state: SharedFlow<DataState<Data>> = params
    .flatMapLatest { param ->
      submitTrigger
        .flatMapLatest { loader(param) }
        .map { resultMapper(it) }
        .onStart { emit(initial) }
    }
    .onStart { emit(initial) }
    .distinctUntilChanged()
    .shareIn(scope, started, 1)

  fun submit() {
    // Launched because emit suspends until subscribers take the value.
    scope.launch {
      submitTrigger.emit(Unit)
    }
  }
}
