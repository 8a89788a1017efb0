/*
 * Drives the completion screen of the device installation by turning the observed connection state
 * into a stream of screen states. The first connection state triggers the finish tracking event,
 * and also the finish runner when that state is idle. After that, each state change picks one of
 * three sources: live power polling, a fallback that shows only the last known maximum power, or
 * empty content. The shared widgetState links these sources: polling writes each non-null widget
 * into it, and the fallback reads it. The click handlers leave the screen through the navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.completion

import analytics.event.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.state.ConnectionState
import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.device_installation_universe.interactor.widget.GetLivePowerWidgetUseCase
import de.telnevio.domain.extensions.onFirst
import de.telnevio.domain.extensions.withPreviousValue
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import resource.StatefulResource
import status.isAttentionNeeded
import uistate.CompletionState
import kotlin.time.Duration.Companion.seconds

/**
 * The argument's content is never read; only whether it is null matters.
 */
class UniverseCompletionViewModel(
    argument: String?,
    private val navigator: ScreenNavigator2,
    private val widgetInteractor: GetLivePowerWidgetUseCase,
    private val connectionInteractor: ConnectionInteractor,
    private val finishInteractor: UnitSuspendRunner,
    configHolder: ConfigHolderB,
    private val trackingInteractor: TrackEventOncePerHistoryUseCase
) : ViewModel() {

    /**
     * Copied into every emitted CompletionState, including the initial Loading one.
     */
    private val isMissingArgument: Boolean = (argument == null)

    /**
     * Holds the latest widget seen while polling; both powers start as NaN, so a fallback shown
     * before any poll has no numbers.
     */
    private val widgetState = MutableStateFlow(
        PowerWidget(
            maxPower = Double.NaN,
            currentPower = Double.NaN
        )
    )

    /**
     * Keeps only maxPower and blanks currentPower, so a reading from an earlier connection is
     * never shown as current.
     */
    private val mappedWidgetFlow: Flow<ContentState.Data> = widgetState
        .map { ContentState.Data(PowerWidget(it.maxPower, Double.NaN)) }

    /**
     * flatMapLatest cancels the running source whenever the state changes, so polling stops as
     * soon as the connection is no longer Connected. Idle shows the fallback only when the
     * previous state needed attention, and Empty otherwise.
     */
    private val latest: Flow<ContentState> = configHolder
        .wrapped
        .observe()
        .onFirst { state ->
            trackingInteractor.invoke(AnalyticsEvent.CommissioningEvent.FinishCommissioning())
            // The finish runner is called only when the first observed state is idle.
            if (state is ConnectionState.IdleState) {
                finishInteractor.execute()
            }
        }
        .withPreviousValue()
        .flatMapLatest { (previousValue, newValue) ->
            when (newValue) {
                is ConnectionState.Connected -> pollLivePowerWidgetAsContentState()
                is ConnectionState.ErrorState,
                is ConnectionState.LostState,
                is ConnectionState.WifiDisabledState -> mappedWidgetFlow
                is ConnectionState.IdleState -> if (previousValue?.isAttentionNeeded() == true) mappedWidgetFlow else flowOf(ContentState.Empty)
            }
        }

    /**
     * WhileSubscribed keeps the upstream, and any polling, running for 5 seconds after the last
     * collector leaves, so brief resubscriptions do not restart it.
     */
    val uiState: StateFlow<CompletionState> = latest
        .map { CompletionState(isMissingArgument, it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            initialValue = CompletionState(isMissingArgument, ContentState.Loading)
        )

    /**
     * Performs live polling for the [PowerWidget] data and maps the result from [StatefulResource] to [ContentState].
     */
    private fun pollLivePowerWidgetAsContentState(): Flow<ContentState> {
        // The first resource passes through unchanged. Example: Success(w1) followed by Error with
        // no value becomes Error(value = w1), so the last known widget survives failures.
        return widgetInteractor.execute()
            // Copy old values over to new resources transitively, so that there is always a value.
            .runningReduce { accumulator, value ->
                when (value) {
                    is StatefulResource.Empty -> StatefulResource.Empty(value = value.value ?: accumulator.value)
                    is StatefulResource.Error -> StatefulResource.Error(
                        reason = value.reason,
                        exception = value.exception,
                        value = value.value ?: accumulator.value
                    )
                    is StatefulResource.Loading -> {
                        // Only consecutive Loadings merge; a Loading after any other state keeps
                        // that earlier state, so a refresh does not bring the spinner back.
                        if (accumulator is StatefulResource.Loading) {
                            StatefulResource.Loading(value = value.value ?: accumulator.value)
                        } else {
                            accumulator
                        }
                    }
                    is StatefulResource.Success -> value
                }
            }
            .distinctUntilChanged()
            .onEach {
                // Null values are skipped, so widgetState keeps the last real widget for the
                // fallback.
                val value = it.value
                if (value != null) {
                    widgetState.value = value
                }
            }
            .map { resource ->
                when (resource) {
                    is StatefulResource.Loading -> ContentState.Loading
                    is StatefulResource.Error, is StatefulResource.Empty -> {
                        // After the running reduce, this value is the last known widget, so
                        // maxPower stays visible while currentPower is blanked.
                        val existingValue = resource.value
                        ContentState.Data(
                            powerWidget = PowerWidget(
                                maxPower = existingValue?.maxPower ?: Double.NaN,
                                currentPower = Double.NaN
                            )
                        )
                    }
                    is StatefulResource.Success -> ContentState.Data(resource.value)
                }
            }
    }

    fun onFinishClick() {
        // The home screen is shown only after connectionInteractor returns.
        viewModelScope.launch {
            connectionInteractor()
            navigator.showHomeScreen()
        }
    }

    /** Back (offered when no plant was registered): to the registration's screen before. */
    fun onBackClick() = navigator.navigateBack()

    /** The device's dashboard (its own pages). */
    fun onDashboardClick() = navigator.showScreen(UniverseNavigationRoute.DashboardRoute.DashboardScreen)
}
