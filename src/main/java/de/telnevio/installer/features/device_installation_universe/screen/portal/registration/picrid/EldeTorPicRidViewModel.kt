/*
 * Drives the PIC and RID entry step of portal registration. It merges what the user typed with
 * values from the PIC and RID sources into one picRid state, checks the field lengths, and submits
 * that state to the pre-registration checker. The result goes through
 * PreRegistrationNotFoundHandler, which flags both fields, and NavigationResultHandler, which
 * moves to the next screen. The same result also sets the shared sheet state and the full-screen
 * loading flag. picFlow, ridFlow and the two error flows are mutable state shared with these
 * helper classes and with PicChangeUpdate and RidChangeUpdate.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import config.SessionHolder
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.DeviceNotFoundInPreregisteredDevicesException
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PlantPasswordNeededException
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.domain.resources.entity.FeatureEntity
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.debug.DebugConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import pritarex.ResponseHolder
import source.PicSource
import source.RidSource
import app.submittable.SubmittableFactory
import portal.registration.ui.PicRidUiState
import portal.registration.ui.PicRidValidator
import portal.registration.ui.EldeTorPicRidContentUiState
import portal.registration.ui.EldeTorPicRidUiState

class EldeTorPicRidViewModel(
    val sheetStateHandler: SheetStateHandler,
    val screenNavigator: ScreenNavigator2,
    val picRidValidator: PicRidValidator,
    private val preRegistrationChecker: PortalPreRegistrationChecker,
    picSource: PicSource,
    ridSource: RidSource,
    private val sessionHolder: SessionHolder,
    supportedFeatureChecker: SupportedFeatureChecker,
    private val responseHolder: ResponseHolder,
) : ViewModel() {

    /**
     * Null means the user has not typed anything yet, so the source value is used. Clearing the
     * field gives "", which is not null, so the empty entry still wins over a source PIC.
     */
    internal val picFlow = MutableStateFlow<String?>(null)
    /**
     * Follows the same null-versus-entered rule as picFlow, for the RID.
     */
    internal val ridFlow = MutableStateFlow<String?>(null)

    /**
     * Emits once whether the SHM info box feature is supported for the app, and feeds
     * showShmInfoBox in the content state.
     */
    private val showShmInfoBoxFlow = flow {
        emit(
            SupportedFeatureChecker.isFeatureSupportedForApp(
                supportedFeatureChecker,
                FeatureEntity.UNIVERSE_COMMISSIONING_SHM_INFOBOX,
            ),
        )
    }

    private val sourceFlow = flow<DebugConfig?> {
        emit(null)
    }

    // Entered values win over the source values, which win over the debug values.
    private val picRidFlow =
        combine(
            picFlow,
            ridFlow,
            picSource.repository.observePic(),
            ridSource.repository.observeRid(),
            sourceFlow
        ) { pic, rid, sourcePic, sourceRid, debugConfig ->
            PicRidUiState(
                pic = pic ?: sourcePic ?: debugConfig?.pic ?: "",
                rid = rid ?: sourceRid ?: debugConfig?.rid ?: "",
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PicRidUiState())

    /**
     * Set by validatePicRid and by PreRegistrationNotFoundHandler. Typing in a field does not
     * reset these flags, so an error stays until the next validation.
     */
    internal val picErrorFlow = MutableStateFlow(false)
    internal val ridErrorFlow = MutableStateFlow(false)

    /**
     * Runs the pre-registration check for the current picRid, then lets the two handlers mark the
     * fields or navigate. It returns the resource so that the result shows in submittable.state.
     */
    internal val submittable = SubmittableFactory(this, picRidFlow) { picRid: PicRidUiState ->
        val resource = preRegistrationChecker.getPelriDorData(picRid.pic, picRid.rid)
        PreRegistrationNotFoundHandler(this@EldeTorPicRidViewModel)(resource)
        NavigationResultHandler(this@EldeTorPicRidViewModel)(resource)
        resource
    }

    /**
     * The onEach side effect on submittable.state runs only while contentFlow is collected, that
     * is, while uiState has a subscriber. WhileSubscribed(0) stops it as soon as the last
     * subscriber leaves.
     */
    private val contentFlow =
        combine(
            picRidFlow,
            submittable.state.onEach { state ->
                when (state) {
                    is DataState.Idle,
                    is DataState.Loading,
                    is DataState.Success,
                        -> {
                        // Hiding on Loading clears any error sheet from an earlier attempt as soon
                        // as a new submit starts.
                        sheetStateHandler.setSheetState(SheetState.Hidden)
                    }

                    is DataState.Empty -> {
                        // An empty result has no specific handling, so it shows the generic error
                        // sheet.
                        sheetStateHandler.setSheetState(SheetState.SheetStateHidden.GenericError)
                    }

                    is DataState.Error -> {
                        // These errors are handled by navigation or field errors instead of a sheet.
                        val sheetState =
                            if (state.throwable is PlantPasswordNeededException || state.throwable is DeviceNotFoundInPreregisteredDevicesException) {
                                SheetState.Hidden
                            } else {
                                SheetState.SheetStateHidden.GenericError
                            }
                        sheetStateHandler.setSheetState(sheetState)
                    }
                }
            },
            picErrorFlow,
            ridErrorFlow,
            showShmInfoBoxFlow,
        ) { picRid, submitState, picError, ridError, showShmInfoBox ->
            EldeTorPicRidContentUiState(
                picRidUiState = picRid,
                showShmInfoBox = showShmInfoBox,
                isFullscreenLoading = submitState is DataState.Loading,
                isPicError = picError,
                isRidError = ridError,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0),
            EldeTorPicRidContentUiState(
                picRidUiState = PicRidUiState(),
                showShmInfoBox = false,
                isFullscreenLoading = false,
                isPicError = false,
                isRidError = false,
            ),
        )

    // Only this screen's sheets are shown; any other sheet state counts as hidden.
    private val sheetStateFlow =
        sheetStateHandler.sheetState.map {
            if (it is SheetState.SheetStateHidden) {
                it
            } else {
                SheetState.Hidden
            }
        }
    /**
     * This is the single state the screen observes. Its initial value matches contentFlow's
     * initial state, with no sheet shown.
     */
    val uiState = combine(
        contentFlow,
        sheetStateFlow,
    ) { content, sheets ->
        EldeTorPicRidUiState(
            contentState = content,
            sheetState = sheets,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0),
        EldeTorPicRidUiState(
            contentState = EldeTorPicRidContentUiState(
                picRidUiState = PicRidUiState(),
                showShmInfoBox = false,
                isFullscreenLoading = false,
                isPicError = false,
                isRidError = false,
            ),
            sheetState = SheetState.Hidden,
        ),
    )

    /**
     * Both error flags are written before the early return, so both fields can be flagged at once.
     * Lengths are counted after trimming: a 15-character PIC with a trailing space passes, while a
     * 5-character RID fails and blocks the submit. The check uses the argument, but the
     * submittable was built on picRidFlow.
     */
    fun validatePicRid(picRid: PicRidUiState) {
        val isPicValid = picRid.pic.trim().length == 15
        picErrorFlow.value = !isPicValid
        val isRidValid = picRid.rid.trim().length == 6
        ridErrorFlow.value = !isRidValid
        if (!isPicValid || !isRidValid) return
        viewModelScope.launch { submittable.submit() }
    }

    /**
     * Only updates picFlow through PicChangeUpdate and leaves the PIC error flag as it is.
     */
    fun onPicChange(pic: String) = PicChangeUpdate(this, pic)()

    fun onRidChange(rid: String) = RidChangeUpdate(this, rid)()

    /**
     * sheetStateFlow passes Hidden through unchanged, so any sheet on this screen closes.
     */
    fun dismissSheet() = sheetStateHandler.setSheetState(SheetState.Hidden)

    fun hideBottomSheet() = sheetStateHandler.setSheetState(SheetState.Hidden)
}
