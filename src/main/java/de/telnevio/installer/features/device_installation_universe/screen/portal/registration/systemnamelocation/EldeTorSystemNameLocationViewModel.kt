/*
 * Builds the state of a screen for editing a system name, service access, automatic update and
 * location by merging user edits with a stored portal configuration. Each public MutableStateFlow
 * holds a user edit, where null means "not edited". Each field flow then falls back to the
 * configuration value, and after that to a default. The resolved fields become a content state,
 * which is paired with the bottom-sheet state and exposed as uiState.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.source.SourceHolder
import app.source.SourceWrapper
import de.telnevio.apps.android.location.model.LocationData
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.ClusterTypeUtils
import app.di.ServiceHolder
import app.installation.InstallationLocationSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import locationsource.BottomSheetStateSource
import app.location2.toLocationData
import app.navigation2.ScreenNavigator2
import app.portal.PortalSystemConfiguration
import valletix.EldeTorSystemNameLocationContentUiState
import valletix.EldeTorSystemNameLocationUiState

class EldeTorSystemNameLocationViewModel(
    private val isAutomaticUpdateFeatureEnabled: Boolean,
    internal val sheetStateHandler: SheetStateHandler,
    internal val screenNavigator: ScreenNavigator2,
    bottomSheetStateSource: BottomSheetStateSource,
    internal val sourceWrapper: SourceWrapper,
    sourceHolder: SourceHolder,
    serviceHolder: ServiceHolder
) : ViewModel() {

    /**
     * Null in any of these four flows means no user edit, so the matching configuration value is
     * used instead.
     */
    val systemNameState = MutableStateFlow<String?>(null)
    val allowServiceAccessState = MutableStateFlow<Boolean?>(null)
    val allowAutomaticUpdateState = MutableStateFlow<Boolean?>(null)
    val locationState = MutableStateFlow<LocationData?>(null)

    val hasSystemNameErrorState = MutableStateFlow(false)

    /**
     * Sharing with replay 1 lets the four per-field mappings reuse one upstream collection and
     * hands a late subscriber the last configuration; distinctUntilChanged drops repeated equal
     * configurations.
     */
    private val source: SharedFlow<PortalSystemConfiguration?> = sourceHolder.source.configuration().distinctUntilChanged().shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        replay = 1
    )

    private val systemName = combine(
        systemNameState,
        source.map { it?.systemName }
    ) { system, source ->
        when {
            // Example: an edit of "A" over a configured "B" gives "A"; with no edit and no
            // configuration the name is an empty string.
            system != null -> system
            source != null -> source
            else -> ""
        }
    }

    private val allowServiceAccess = combine(
        allowServiceAccessState,
        source.map { it?.allowServiceAccess }
    ) { allowServiceAccess, source ->
        when {
            allowServiceAccess != null -> allowServiceAccess
            source != null -> source
            else -> false
        }
    }

    private val allowAutomaticUpdate = combine(
        allowAutomaticUpdateState,
        source.map { it?.allowAutomaticUpdate },
        serviceHolder.service.clusterTypeFlow()
    ) { allowAutomaticUpdate, source, clusterType ->
        when {
            // Automatic update resolves to null, ignoring any edit or stored value, whenever the
            // cluster type is not supported or the feature flag is off.
            !ClusterTypeUtils.isSupported(clusterType) ||
                !isAutomaticUpdateFeatureEnabled -> null

            allowAutomaticUpdate != null -> allowAutomaticUpdate
            source != null -> source
            else -> false
        }
    }

    private val locationData = combine(
        locationState,
        source.map { it?.installationLocationData?.toLocationData() },
        bottomSheetStateSource.source.observeLocationSource()
    ) { location, source, locationSource ->
        when {
            location != null -> location
            source != null -> source
            // Third fallback: a location obtained by smartphone in the bottom sheet is used only
            // when neither an edit nor a configured location exists.
            locationSource is InstallationLocationSource.BySmartphone -> locationSource.location.toLocationData()
            else -> null
        }
    }

    /**
     * combine waits until every input has emitted at least once, so uiState keeps its initial
     * value until the configuration, cluster type and location source flows have all produced
     * something.
     */
    private val contentUiStateFlow = combine(
        systemName,
        hasSystemNameErrorState,
        allowServiceAccess,
        allowAutomaticUpdate,
        locationData
    ) { systemName, hasSystemNameError, allowServiceAccess, allowAutomaticUpdate, locationData ->
        EldeTorSystemNameLocationContentUiState(
            systemName = systemName,
            hasSystemNameError = hasSystemNameError,
            locationData = locationData,
            allowServiceAccess = allowServiceAccess,
            allowAutomaticUpdate = allowAutomaticUpdate
        )
    }

    /**
     * Every sheet state other than Shown is reduced to Hidden.
     */
    private val sheetStateFlow = sheetStateHandler.legacyState.map { state ->
        when (state) {
            is SheetState.Shown -> state
            else -> SheetState.Hidden
        }
    }

    /**
     * The default state is shown until upstream emits; WhileSubscribed stops the upstream flows
     * once no collector remains.
     */
    val uiState: StateFlow<EldeTorSystemNameLocationUiState> = combine(
        contentUiStateFlow,
        sheetStateFlow
    ) { content, sheetState ->
        EldeTorSystemNameLocationUiState(
            contentState = content,
            sheetState = sheetState
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        EldeTorSystemNameLocationUiState(
            contentState = EldeTorSystemNameLocationContentUiState(),
            sheetState = SheetState.Hidden
        )
    )
}
