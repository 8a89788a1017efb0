/*
 * Holds, as one sealed hierarchy, the sheet values that the installation's state holders hand to
 * the sheet composables. Groups are sealed interfaces whose data objects and data classes are the
 * concrete sheets, so a `when` over one group is exhaustive and a new member breaks every `when`
 * that has no else branch. Most groups and top-level objects list the four marker interfaces
 * nested here. That is why InstallationBottomSheet can take a SheetStateKind and still receive any
 * of them. Whether a sheet is a notification depends only on whether it names Message.Error or
 * Message.Hint itself, never on the group it sits in. Data objects compare by identity and print
 * their own name; data classes compare by their constructor values.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity

import app.device2.GarvaVoRequestType

/**
 * Every bottom sheet the device installation screens can show, and [Hidden] for none (also a
 * [SheetStateHidden], the group of sheets a screen lets through while its own content is hidden).
 *
 * The screens and their sheet handlers type their sheet slots by role: [SheetStateBase] (the
 * screen-scoped sheet), [SheetStateKind] (the installation-scoped overlay), [LegacySheetStateKind]
 * and [Base]. Each sheet below takes every role, so any sheet fits any slot; a screen narrows to its
 * own group (e.g. [ActivePowerMethod]) with `is`. The failure and hint sheets are also a
 * [Message] ([Message.Error] or [Message.Hint]), which picks the notification style and texts of
 * the NorveVex sheet.
 */
sealed interface SheetState {

    /** A sheet shown as a notification: an error or a hint. */
    sealed interface Message : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * A sheet is an error only if it lists Message.Error itself. Error.GetFailed does, and
         * Error.Blocking does not, although both sit in the Error group, so an `is Message.Error`
         * check splits that group.
         */
        sealed interface Error : Message
        /**
         * None of the sheets here implements both Hint and Error. So among them, a `when` over a
         * Message with one branch for Error and one for Hint covers every value, and no sheet gets
         * both styles.
         */
        sealed interface Hint : Message
    }

    /**
     * Action.Close is a different object from Close.Expanded, Confirmation.Close and
     * Content.Close. Equality never links them, and each one needs its own branch.
     */
    sealed interface Action : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Close : Action
        /**
         * Any Int is accepted here, including zero and negatives, because nothing checks the
         * range. Two values with the same quantity are equal, e.g. SetQuantity(3) ==
         * SetQuantity(3), while SetQuantity(3) != SetQuantity(4).
         */
        data class SetQuantity(val quantity: Int) : Action
    }
    /**
     * This group has no nested sheets. ConfirmState.Active is its own object and does not
     * implement this interface, so `is Active` is false for it.
     */
    sealed interface Active : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface ActivePowerMethod : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * The three read failures and the write failure of this group are Message.Error, so they
         * get the notification style. SelectActivePowerMethod is not a Message.
         */
        data object GetActivePowerMethodFailure : ActivePowerMethod, Message.Error
        data object GetPercentMethodParamsFailure : ActivePowerMethod, Message.Error
        data object GetWattMethodParamsFailure : ActivePowerMethod, Message.Error
        /**
         * selectedMode is non-null, but nothing here checks that it is one of modes. Equality
         * compares the whole list in order, so the same modes in a different order give an unequal
         * value.
         */
        data class SelectActivePowerMethod(
            val selectedMode: de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode,
            val modes: List<de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode>,
        ) : ActivePowerMethod
        data object SetActivePowerMethodFailure : ActivePowerMethod, Message.Error
    }
    /**
     * Top-level data objects such as this one have a single instance. They match by `==` or `is`
     * alike and carry no data, so anything the sheet shows must come from elsewhere.
     */
    data object ActivePowerSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object AlriDorSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface Back : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * Back.Dismissed, BottomSheetState.Dismissed, Hidden.Dismissed, Info.Dismissed and
         * SheetStateKind.Dismissed are separate objects that are never equal to one another. A
         * check for one does not catch the others.
         */
        data object Dismissed : Back
    }
    /**
     * Base only extends SheetState and adds no members. Like SheetStateBase and SheetStateKind, it
     * serves as a type for slots that hold any sheet listing it.
     */
    sealed interface Base : SheetState
    sealed interface BottomSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Dismissed : BottomSheetState
    }
    data object BottomSheetStateExpanded : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object CalroNorReserve : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface Close : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Expanded : Close
    }
    sealed interface ClusterTypeBottomSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetClusterTypeFailed : ClusterTypeBottomSheet, Message.Error
        data object SetClusterTypeFailed : ClusterTypeBottomSheet, Message.Error
    }
    sealed interface ConfigSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * The sheet carries one ComponentId. Two selections for the same id are equal, so only the
         * id tells them apart.
         */
        data class ComponentSelection(val componentId: GarvaVoRequestType.ComponentId) : ConfigSheetState
        data object Open : ConfigSheetState
    }
    sealed interface ConfigurationFailed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Generic : ConfigurationFailed, Message.Error
    }
    sealed interface ConfirmState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * This object is a Message.Error even though its name matches the top-level Active group.
         * It belongs only to ConfirmState.
         */
        data object Active : ConfirmState, Message.Error
    }
    sealed interface Confirmation : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Close : Confirmation
    }
    data object ConnectionWebUi : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface Content : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Close : Content
        data object Empty : Content
        data object EnergyMeterDecision : Content
        /**
         * In Content, four failures are Message.Error and SettingItemDecision is a Message.Hint.
         * Close, Empty, EnergyMeterDecision and the two selection classes get no notification
         * style.
         */
        data object OptionalDataFailed : Content, Message.Error
        data object RegistrationFailure : Content, Message.Error
        data object RequiredDataFailed : Content, Message.Error
        data object SetFailed : Content, Message.Error
        data object SettingItemDecision : Content, Message.Hint
        /** The fallback (GarvaVo) mode selection: the shown mode and the device's modes. */
        data class ModeSelection(
            val mode: de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode?,
            val modes: List<de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode>,
        ) : Content
        /** The reactive power meta mode selection: the shown mode and the modes the meta twin offers. */
        data class Selection(
            val mode: de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode.Meta?,
            val options: List<de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode.Meta>,
        ) : Content
    }
    /**
     * This object is a Message.Error on its own, outside any group, so a `when` over a group never
     * reaches it. It needs its own branch.
     */
    data object CreateAdminFailure : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base, Message.Error
    sealed interface Debug : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Error : Debug, Message.Error
    }
    sealed interface DebugConnectionAssistance : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object LoadShortcutToConfigurationScreenFailed : DebugConnectionAssistance, Message.Error
    }
    sealed interface DefaultState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object DefaultSheet : DefaultState
    }
    sealed interface Device : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        // the device manager overview: a device of its list (its context menu)
        data class Details(val device: app.devices.EnrichedDigitalTwinDevice) : Device
    }
    sealed interface DeviceManager : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object RegistrationError : DeviceManager, Message.Error
        data object ScanError : DeviceManager, Message.Error
        data object SupportedFeaturesError : DeviceManager, Message.Error
    }
    sealed interface DeviceManagerPasswordSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object SendPasswordFailedWarning : DeviceManagerPasswordSheet, Message.Hint
        data object SupportedFeaturesError : DeviceManagerPasswordSheet, Message.Error
    }
    sealed interface DeviceSelection : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Empty : DeviceSelection
    }
    /**
     * Multiple holds a Set, so a device added twice is kept once, and equality ignores order:
     * Multiple(setOf(a, b)) == Multiple(setOf(b, a)). Nothing here requires more than one device
     * in it or rules out an empty set.
     */
    sealed interface Devices : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object None : Devices
        /** The one device (of several) whose settings could not be read. */
        data class Single(val device: app.deviceinfo.DeviceInfoState) : Devices
        /** The devices whose settings could not be read. */
        data class Multiple(val devices: Set<app.deviceinfo.DeviceInfoState>) : Devices
    }
    /**
     * Of the 17 members of this group, ten are Message.Error: ConnectionLost,
     * FeaturesLoadingFailed, GetFailed, GetReserveFailed, LoadFailed, LoginError,
     * RegistrationFailed, SetFailed, SetReserveFailed and SetTimeError. Blocking,
     * ComponentNetwork, Configuration, Connection, Default, Generic and NonBlocking are not
     * Messages at all.
     */
    sealed interface Error : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Blocking : Error
        data object ComponentNetwork : Error
        data object Configuration : Error
        data object Connection : Error
        data object ConnectionLost : Error, Message.Error
        data object Default : Error
        data object FeaturesLoadingFailed : Error, Message.Error
        data object Generic : Error
        data object GetFailed : Error, Message.Error
        data object GetReserveFailed : Error, Message.Error
        data object LoadFailed : Error, Message.Error
        data object LoginError : Error, Message.Error
        data object NonBlocking : Error
        data object RegistrationFailed : Error, Message.Error
        data object SetFailed : Error, Message.Error
        data object SetReserveFailed : Error, Message.Error
        data object SetTimeError : Error, Message.Error
    }
    sealed interface ErrorSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetBackupReserveFailed : ErrorSheet, Message.Error
        data object SetBackupReserveFailed : ErrorSheet, Message.Error
        data object SubmitError : ErrorSheet, Message.Error
    }
    sealed interface EthernetSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Error : EthernetSheetState, Message.Error
    }
    data object EvreTro : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    /**
     * EvreTroInfo is a Message.Hint. The plain EvreTro object above it is not a Message, so only
     * this one gets the hint style.
     */
    data object EvreTroInfo : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base, Message.Hint
    sealed interface Expanded : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Default : Expanded
        data object Full : Expanded
    }
    sealed interface ExpandedState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Expanded : ExpandedState
    }
    /**
     * Failed.Retry is a Message.Error and Failed.Configuration is not. The top-level
     * FailedConfiguration below is a separate object that is a Message.Error, so
     * Failed.Configuration != FailedConfiguration.
     */
    sealed interface Failed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Configuration : Failed
        data object Retry : Failed, Message.Error
    }
    data object FailedConfiguration : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base, Message.Error
    sealed interface Failure : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Shown : Failure
    }
    /**
     * Firmware.UpdateLinks is both a Firmware and a SheetAction.Firmware. A `when` over either
     * group must cover it, and it takes links through the override of SheetAction.Firmware.links,
     * so equality depends on those links.
     */
    sealed interface Firmware : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Subtitle : Firmware
        /** The firmware download links of the connection assistance (also its [SheetAction.Firmware]). */
        data class UpdateLinks(override val links: app.firmware.FirmwareUpdateUrls) : Firmware, SheetAction.Firmware
    }

    data object FirmwareAction : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object FirmwareUpdate : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface GridSettings : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetGridSettingsCurrentDeviceFailure : GridSettings, Message.Error
        /**
         * The Single and Multiple variants carry the devices whose grid settings failed. Multiple
         * uses a Set, so duplicates collapse and order does not count in equality. The
         * CurrentDevice and AnyDeviceConfirming variants carry nothing.
         */
        data class GetGridSettingsMultipleSubDeviceFailure(val devices: Set<app.deviceinfo.DeviceInfoState>) : GridSettings, Message.Error
        data class GetGridSettingsSingleSubDeviceFailure(val device: app.deviceinfo.DeviceInfoState) : GridSettings, Message.Error
        data object GridSettingsDataLostHint : GridSettings, Message.Hint
        data object SetGridSettingsAnyDeviceConfirmingFailure : GridSettings, Message.Error
        data object SetGridSettingsCurrentDeviceFailure : GridSettings, Message.Error
        data class SetGridSettingsMultipleSubDeviceFailure(val devices: Set<app.deviceinfo.DeviceInfoState>) : GridSettings, Message.Error
        data class SetGridSettingsSingleSubDeviceFailure(val device: app.deviceinfo.DeviceInfoState) : GridSettings, Message.Error
    }
    sealed interface GridTypeSettings : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetGridTypesFailed : GridTypeSettings, Message.Error
        data object SetGridTypeFailed : GridTypeSettings, Message.Error
    }
    sealed interface GridTypeSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Selected : GridTypeSheet
    }
    /**
     * Hidden is itself a SheetStateHidden, so `is SheetStateHidden` matches it as well as
     * SheetStateHidden.GenericError. InstallationBottomSheet returns early only for `is
     * SheetState.Hidden`, which matches this single object.
     */
    data object Hidden : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base, SheetStateHidden {
        /**
         * Closed, Dismissed and Instance are nested in the Hidden object but implement neither
         * Hidden nor SheetStateHidden. `is SheetState.Hidden` is false for them, so
         * InstallationBottomSheet draws its scrim and sheet when handed one.
         */
        data object Closed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
        data object Dismissed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
        data object Instance : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    }
    sealed interface Info : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Dismissed : Info
    }
    sealed interface InfoMessage : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object BatterySoc : InfoMessage, Message.Hint
        data object Effective : InfoMessage, Message.Hint
    }
    sealed interface InfoSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Open : InfoSheet
    }
    sealed interface Kind : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Expanded : Kind
    }
    /**
     * Every LegacySheetStateKind is a SheetStateBase, so it fits a SheetStateBase slot. The
     * reverse does not hold, and SheetStateKind and Base are not implied by it.
     */
    sealed interface LegacySheetStateKind : SheetStateBase
    /**
     * In SheetStateGridCodeList, searchTerm is never null, while gridSettingCode and codeName may
     * be. copy(searchTerm = ...) keeps the component, the code and the offered list. The list
     * takes part in equality, so a changed list gives an unequal state.
     */
    sealed interface ListSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /** The grid codes offered for one component, narrowed by the search term. */
        data class SheetStateGridCodeList(
            val componentIdConfig: GarvaVoRequestType.ComponentId,
            val gridSettingCode: grid.settings.model.GridSettingCode?,
            val codeName: String?,
            val searchTerm: String,
            val availableGridSettingCodes: List<gridoption.GridSettingCodeOptionItem>,
        ) : ListSheet
    }
    /**
     * Loading and None are not Hidden. InstallationBottomSheet therefore draws the scrim and the
     * sheet for them and passes them to content.
     */
    data object Loading : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface Location : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Expanded : Location
    }
    data object LocationSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object MessageState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface MeterSettings : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ActivePowerLoop : MeterSettings
        data object GetDataFailed : MeterSettings, Message.Error
        data object RemoveMeterLoopTypeHint : MeterSettings, Message.Hint
        data object SetMeterFailed : MeterSettings, Message.Error
    }
    data object MeterSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface Modal : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Standard : Modal
    }
    sealed interface ModeSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /** The reactive power core mode selection: the shown mode and gms-core's modes. */
        data class Content(
            val currentlySelectedMode: de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode.Core?,
            val modes: List<de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode.Core>,
        ) : ModeSheet
    }
    data object None : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface NorroRenSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Error : NorroRenSheetState, Message.Error
    }
    /**
     * Activating is a plain sheet and LoginError is a Message.Error. It is a different object from
     * Error.LoginError and Visible.LoginError.
     */
    sealed interface NorveVexUiState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Activating : NorveVexUiState
        data object LoginError : NorveVexUiState, Message.Error
    }
    sealed interface Open : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * Open.Message is a data object named Message. It does not implement the Message
         * interface, and neither do Open.MessageState or the top-level MessageState, so none of
         * the three gets a notification style.
         */
        data object Message : Open
        data object MessageState : Open
    }
    sealed interface OwnerSelectionSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Dismissed : OwnerSelectionSheetState
    }
    sealed interface OwnerSheetState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object OwnerErrorSheetState : OwnerSheetState, Message.Error
        data object OwnerSelectedSheetState : OwnerSheetState
    }
    data object Password : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface PicRid : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Shown : PicRid
    }
    data object PlantPassword : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface PlantPasswordSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object PreRegistrationFailedWarning : PlantPasswordSheet, Message.Hint
    }
    /**
     * These failure objects repeat names from GridSettings but are separate types. For example,
     * PrisaTixRuleSettings.GridSettingsDataLostHint != GridSettings.GridSettingsDataLostHint, and
     * `is GridSettings` is false for every member here.
     */
    sealed interface PrisaTixRuleSettings : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetGridSettingsCurrentDeviceFailure : PrisaTixRuleSettings, Message.Error
        data class GetGridSettingsMultipleSubDeviceFailure(val devices: Set<app.deviceinfo.DeviceInfoState>) : PrisaTixRuleSettings, Message.Error
        data class GetGridSettingsSingleSubDeviceFailure(val device: app.deviceinfo.DeviceInfoState) : PrisaTixRuleSettings, Message.Error
        data object GetPrisaTixRuleFailure : PrisaTixRuleSettings, Message.Error
        data object GridSettingsDataLostHint : PrisaTixRuleSettings, Message.Hint
        data object SelectPrisaTixRule : PrisaTixRuleSettings
        data object SetPrisaTixRuleFailure : PrisaTixRuleSettings, Message.Error
    }
    data object ReactivePowerSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    /**
     * Scope.Screen.FirmwareUpdate lists only Scope.Screen, but gets all four markers through
     * Scope. It is a different object from the top-level FirmwareUpdate.
     */
    sealed interface Scope : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        sealed interface Screen : Scope {
            data object FirmwareUpdate : Scope.Screen
        }
    }
    data object Scoped : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object ScreenScoped : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface SelectGridSettingType : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    data object Selftest : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    /**
     * The names here overlap with SheetContent but the flags differ. Sheet.SelectPowerClass takes
     * a name and is not a Message, while SheetContent.SelectPowerClass takes a label and is a
     * Message.Error. Sheet.EmptyPowerClassList is plain, and SheetContent.EmptyPowerClassList is
     * an error.
     */
    sealed interface Sheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object CurrentDeviceFailure : Sheet, Message.Error
        data object DataLost : Sheet, Message.Error
        data object Default : Sheet
        data object EmptyPowerClassList : Sheet
        data object PowerSelectGetError : Sheet, Message.Error
        data class SelectPowerClass(val name: String, val componentId: GarvaVoRequestType.ComponentId) : Sheet
        data object Selection : Sheet
        data object SingleSubDeviceFailure : Sheet, Message.Error
        data object ValidationError : Sheet, Message.Error
    }
    sealed interface SheetAction : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /** The firmware download links sheet ([Firmware.UpdateLinks]). */
        sealed interface Firmware : SheetAction {
            /**
             * Firmware.UpdateLinks implements this property, so a `when` branch on
             * SheetAction.Firmware can read links without knowing the concrete class.
             */
            val links: app.firmware.FirmwareUpdateUrls
        }
    }
    sealed interface SheetContent : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object DataLost : SheetContent, Message.Error
        data object Empty : SheetContent
        data object EmptyPowerClassList : SheetContent, Message.Error
        data object Error : SheetContent, Message.Error
        data object GetFailure : SheetContent, Message.Error
        data object HiddenContent : SheetContent
        data object PowerSelectGetError : SheetContent, Message.Error
        data class SelectPowerClassWithoutLabel(val componentId: GarvaVoRequestType.ComponentId) : SheetContent
        // The power class screen (NorleToClass): continue without every device offering a class, the class list of one
        // device (the classes it offers, the one it reports), a class the device refused (retry writes it again).
        data object ValidationError : SheetContent, Message.Error
        /**
         * powerClasses is a body property that returns the same list as powerClass, so it does not
         * appear in equals, copy or componentN. Entries may be null. Nothing checks that
         * selectedPowerClass is null or one of the entries.
         */
        data class PowerClassSelection(val powerClass: List<String?>, val selectedPowerClass: String?, val componentId: GarvaVoRequestType.ComponentId) : SheetContent {
            val powerClasses: List<String?> get() = powerClass
        }
        /**
         * Unlike the SelectPowerClass in Sheet, this one is a Message.Error. Its label, not a
         * list, is what it carries beside the component.
         */
        data class SelectPowerClass(val componentId: GarvaVoRequestType.ComponentId, val label: String) : SheetContent, Message.Error
    }
    sealed interface SheetErrorState : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GetGmsCoreConfigFailed : SheetErrorState, Message.Error
        data object SetEvreTroFailed : SheetErrorState, Message.Error
    }
    /**
     * SheetStateBase only extends SheetState. LegacySheetStateKind builds on it, which makes it
     * the widest of the four markers.
     */
    sealed interface SheetStateBase : SheetState
    data object SheetStateClosed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface SheetStateContent : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ConnectionError : SheetStateContent, Message.Error
        data object Default : SheetStateContent
        data object Error : SheetStateContent, Message.Error
        data object Info : SheetStateContent, Message.Hint
    }
    sealed interface SheetStateDetails : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object DataError : SheetStateDetails, Message.Error
        data object Error : SheetStateDetails, Message.Error
    }
    /**
     * SheetStateError.GetGmsCoreConfigFailed and SheetErrorState.GetGmsCoreConfigFailed are two
     * distinct error objects, so a check for one does not match the other. SheetStateError.Generic
     * is not a Message.
     */
    sealed interface SheetStateError : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Generic : SheetStateError
        data object GetGmsCoreConfigFailed : SheetStateError, Message.Error
        data object SetSmaCloudEnabledFailed : SheetStateError, Message.Error
    }
    /**
     * GenericError is both a SheetStateHidden and a Message.Error. A sheet in the group a screen
     * lets through while its content is hidden can still take the notification style.
     */
    sealed interface SheetStateHidden : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object GenericError : SheetStateHidden, Message.Error
    }
    data object SheetStateHolder : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    /**
     * SheetStateKind is the parameter type of InstallationBottomSheet. Its nested Failure and
     * Selection groups are written SheetStateKind.Failure and SheetStateKind.Selection, which
     * keeps them apart from the top-level Failure group.
     */
    sealed interface SheetStateKind : SheetState {
        data object Dismissed : SheetStateKind, SheetStateBase, LegacySheetStateKind, Base
        data object Expanded : SheetStateKind, SheetStateBase, LegacySheetStateKind, Base
        sealed interface Failure : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
            /**
             * Both connection failures are Message.Error. WifiDisabled and
             * Selection.WifiDisabledSelection are plain sheets without the notification style.
             */
            data object WifiConnectionEstablishFailure : SheetStateKind.Failure, Message.Error
            data object WifiConnectionLost : SheetStateKind.Failure, Message.Error
            data object WifiDisabled : SheetStateKind.Failure
        }
        sealed interface Selection : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
            data object ErrorSelection : SheetStateKind.Selection, Message.Error
            data object LostSelection : SheetStateKind.Selection, Message.Error
            data object WifiDisabledSelection : SheetStateKind.Selection
        }
        data object SheetStateWithTexts : SheetStateKind, SheetStateBase, LegacySheetStateKind, Base
    }
    data object SheetStateLabel : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface SheetStateOpen : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ErrorSheet : SheetStateOpen, Message.Error
    }
    data object SheetStatePassword : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface SheetStateScoped : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Expanded : SheetStateScoped
        data object Scope : SheetStateScoped
    }
    sealed interface SheetStateUrl : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * The url can be any string, since nothing here validates it. Two Page values with the
         * same url are equal, and the same holds for WebError.LoadFailed.
         */
        data class Page(val url: String) : SheetStateUrl
    }
    sealed interface SheetStateVisible : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Connect : SheetStateVisible
        data object Retry : SheetStateVisible, Message.Error
    }
    sealed interface Shown : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object FailedGet : Shown, Message.Error
        data object FailedSet : Shown, Message.Error
        data object Failure : Shown, Message.Error
        data object Full : Shown
        data object GetError : Shown, Message.Error
        data object SetError : Shown, Message.Error
        data object Submitting : Shown
        data object WithTitle : Shown
    }
    sealed interface SliderBlocks : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ActivePowerMethodContent : SliderBlocks
        data object Selection : SliderBlocks
    }
    sealed interface State : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data class Context(val devices: app.devices.EnrichedDigitalTwinDevice) : State
        data object Info : State, Message.Hint
        data object RegisterDevicesFailed : State, Message.Error
        /**
         * count is any Int and takes part in equality, so Retry(1) != Retry(2). The sheet is also
         * a Message.Error.
         */
        data class Retry(val count: Int) : State, Message.Error
        data object Success : State
        data object Warning : State, Message.Hint
    }
    data object SubDevicePassword : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface SystemNameLocation : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * This object implements both SystemNameLocation and Shown. A `when` that is exhaustive
         * over Shown must also handle it, next to Full, Submitting, WithTitle and the failures.
         */
        data object LocationBottomSheetState : SystemNameLocation, Shown
    }
    data object SystemSize : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base
    sealed interface TitleSheet : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Content : TitleSheet
    }
    sealed interface Type : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        sealed interface Error : Type {
            /**
             * Type.Error.ConnectionLost is a separate object from Error.ConnectionLost and
             * Visible.ConnectionLost. All three are Message.Error, but none equals the others.
             */
            data object ConnectionLost : Type.Error, Message.Error
        }
        data object ExitConfirmation : Type
    }
    sealed interface UniverseBrareDex : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        /**
         * The four options are the values carried by GeneralRetry and Retry. Those are distinct
         * data classes, so GeneralRetry(REFRESH) != Retry(REFRESH) even with the same option.
         */
        enum class GeneralRetryOption { REFRESH, SETTINGS, UniverseRequirements, FirmwareVersion }
        data object DeviceNotReady : UniverseBrareDex, Message.Error
        /**
         * The companion getter FirmwareUnsupported returns this same instance, so `==` holds
         * between the two names. It is a value, not a type, so it cannot stand in an `is` check.
         */
        data object FirmwareNotSupported : UniverseBrareDex, Message.Error
        /** The firmware check's name (HandleSheetForFirmwareSupport) for the sheet the screen draws, [FirmwareNotSupported]. */
        companion object { val FirmwareUnsupported get() = FirmwareNotSupported }
        data object GeneralError : UniverseBrareDex, Message.Error
        data class GeneralRetry(val retryOption: GeneralRetryOption) : UniverseBrareDex, Message.Error
        data object IncompatibleFirmware : UniverseBrareDex, Message.Error
        data object LocalAdminError : UniverseBrareDex, Message.Error
        data object MissingPermission : UniverseBrareDex, Message.Error
        sealed interface NoNetworkConfigured : UniverseBrareDex {
            data object BackToMainMenu : UniverseBrareDex.NoNetworkConfigured, Message.Hint
            data object NextDevice : UniverseBrareDex.NoNetworkConfigured, Message.Hint
        }
        /**
         * The companion getter returns SystemTimeError.CheckSystemTime, which implements
         * SystemTimeError and not Overview. So `is Overview` is false for the value that
         * Overview.SystemTimeError yields.
         */
        sealed interface Overview : UniverseBrareDex {
            /** The time check's name (HandleSheetForSystemTimeCheck) for the sheet the screen draws. */
            companion object { val SystemTimeError get() = UniverseBrareDex.SystemTimeError.CheckSystemTime }
        }
        data object RequirementsNotFulfilled : UniverseBrareDex
        data class Retry(val retryOption: GeneralRetryOption) : UniverseBrareDex, Message.Error
        data object SelftestLocalAdminError : UniverseBrareDex, Message.Error
        data object SelftestNotSupported : UniverseBrareDex, Message.Error
        data object SupportedFeaturesError : UniverseBrareDex, Message.Error
        /**
         * SystemTime.Error yields SystemTimeError.SetSystemTime, and `is SystemTime` is false for
         * it as well. A `when` must match it as a SystemTimeError or by `==`.
         */
        sealed interface SystemTime : UniverseBrareDex {
            /** The time write's name (ConnectionSystemTimeSubmissionStateFactory) for the sheet the screen draws. */
            companion object { val Error get() = UniverseBrareDex.SystemTimeError.SetSystemTime }
        }
        sealed interface SystemTimeError : UniverseBrareDex {
            data object CheckSystemTime : UniverseBrareDex.SystemTimeError, Message.Error
            data object SetSystemTime : UniverseBrareDex.SystemTimeError, Message.Error
        }
        /**
         * Hide and Show carry no notification style. They are distinct objects, so switching
         * between them always gives an unequal value.
         */
        sealed interface Troubleshoot : UniverseBrareDex {
            data object Hide : UniverseBrareDex.Troubleshoot
            data object Show : UniverseBrareDex.Troubleshoot
        }
        data object UnsupportedDevice : UniverseBrareDex, Message.Error
    }
    sealed interface Visibility : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Dismissed : Visibility
    }
    /**
     * In Visible, ConnectionLost, CurrentDeviceFailure, Error, LoadGridCodesFailed, LoginError and
     * SetGridCodeFailed are Message.Error. Content, Default, EnergyMeter, MethodSelection and Open
     * are not.
     */
    sealed interface Visible : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ConnectionLost : Visible, Message.Error
        data object Content : Visible
        data object CurrentDeviceFailure : Visible, Message.Error
        data object Default : Visible
        data object EnergyMeter : Visible
        data object Error : Visible, Message.Error
        data object LoadGridCodesFailed : Visible, Message.Error
        data object LoginError : Visible, Message.Error
        data object MethodSelection : Visible
        data object Open : Visible
        data object SetGridCodeFailed : Visible, Message.Error
    }
    sealed interface WebError : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data class LoadFailed(val url: String) : WebError, Message.Error
    }
    sealed interface WebUi : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object Unreachable : WebUi, Message.Error
    }
    sealed interface Wifi : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object ChangeFailed : Wifi, Message.Error
    }
    /**
     * Wifi.ChangeFailed, this top-level WifiChangeFailed and WifiSettingsOverview.WifiChangeFailed
     * are three distinct error objects. None equals another, and each needs its own branch.
     */
    data object WifiChangeFailed : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base, Message.Error
    sealed interface WifiSettingsOverview : SheetStateBase, SheetStateKind, LegacySheetStateKind, Base {
        data object WifiChangeFailed : WifiSettingsOverview, Message.Error
    }
}
