package app.navigation2

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.network.entity.plant.PlantId
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs

/**
 * Closed hierarchy of navigation targets: a `when` over these types must name every subclass, so
 * adding one breaks any exhaustive `when` that lacks a branch for it. Screens reachable from
 * several places appear once per grouping, so the grouping type, not the screen name, tells which
 * flow a target belongs to.
 */
sealed class UniverseNavigationRoute {

    sealed class DeviceInitializationRoute : UniverseNavigationRoute() {
        /**
         * Defaults to the firmware update mode when the caller gives none; other flows must pass
         * their mode explicitly.
         */
        data class Init(val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.FirmwareUpdate) : DeviceInitializationRoute()
        data object FirmwareUpdate : DeviceInitializationRoute()
        data class WifiSettingsOverview(val selectedSsid: String?, val isWifiEnabled: Boolean) : DeviceInitializationRoute()
        data class EthernetSettings(val ethernetSetting: IpV4InterfaceSetting) : DeviceInitializationRoute()
        data object Selftest : DeviceInitializationRoute()
        data object SystemTime : DeviceInitializationRoute()
        /**
         * The popBackStack flag travels with the route, so the receiving side decides from it
         * whether to drop the current entry; two instances that differ only in this flag are not
         * equal.
         */
        data class CreateLocalAdmin(val commissioningMode: UniverseCommissioningMode, val popBackStack: Boolean) : DeviceInitializationRoute()
        /**
         * Defaults to true here, while the firmware update grouping defaults the same screen to
         * false, so leaving the argument out gives different behaviour depending on which type is
         * built.
         */
        data class ClusterType(val shouldLoadCurrentClusterType: Boolean = true) : DeviceInitializationRoute()
        data class CustomerConnectionAssistance(val commissioningMode: UniverseCommissioningMode) : DeviceInitializationRoute()
    }

    sealed class ConfirmTypeRoute : UniverseNavigationRoute() {
        data object BraraTec : ConfirmTypeRoute()
    }

    sealed class EldeTorPreparationRoute : UniverseNavigationRoute() {
        data object EldeTorPreparation : EldeTorPreparationRoute()
        data object UniverseCompletion : EldeTorPreparationRoute()
    }

    sealed class CustomerConnectionAssistanceRoute : UniverseNavigationRoute() {
        data class Guide(val mode: UniverseCommissioningMode) : CustomerConnectionAssistanceRoute()
        data class CustomerConnectionAssistance(val commissioningMode: UniverseCommissioningMode) : CustomerConnectionAssistanceRoute()
    }
    /**
     * Holds only the assistance screen, without the guide, so a handler for this type never has to
     * deal with a guide target.
     */
    sealed class CustomerConnectionAssistanceAltRoute : UniverseNavigationRoute() {
        data class CustomerConnectionAssistance(val commissioningMode: UniverseCommissioningMode) : CustomerConnectionAssistanceAltRoute()
    }

    sealed class ConnectionRoute : UniverseNavigationRoute() {
        data object UniverseConfigurationGuide : ConnectionRoute()
        data class ConnectionWebUi(
            val universeCommissioningMode: UniverseCommissioningMode,
            val connectionConfig: DeviceConnectionConfig,
        ) : ConnectionRoute()
        data class DeviceConnection(
            val connectionConfig: DeviceConnectionConfig,
            val commissioningMode: UniverseCommissioningMode,
        ) : ConnectionRoute()
    }
    sealed class DeviceConnectionRoute : UniverseNavigationRoute() {
        data class ConnectionWebUi(
            val universeCommissioningMode: UniverseCommissioningMode,
            val connectionConfig: DeviceConnectionConfig,
        ) : DeviceConnectionRoute()
        /**
         * A plain class, unlike its data siblings, so two instances are never equal and each one
         * is a new value; comparing it against a stored instance only matches the very same
         * object.
         */
        class UniverseConfigurationGuide : DeviceConnectionRoute()
        data class DeviceConnection(
            val connectionConfig: DeviceConnectionConfig,
            val commissioningMode: UniverseCommissioningMode,
        ) : DeviceConnectionRoute()
    }
    sealed class FirmwareUpdateRoute : UniverseNavigationRoute() {
        /**
         * Defaults to false, the opposite of the initialization grouping, so a route built without
         * the argument here does not ask for the current cluster type to be loaded.
         */
        data class ClusterType(val shouldLoadCurrentClusterType: Boolean = false) : FirmwareUpdateRoute()
        data object FirmwareUpdate : FirmwareUpdateRoute()
    }
    sealed class UniverseConnectionRoute : UniverseNavigationRoute() {
        data object UniverseBrareDex : UniverseConnectionRoute()
        data object CustomerConnectionAssistance : UniverseConnectionRoute()
    }
    sealed class UniverseBrareDexRoute : UniverseNavigationRoute() {
        data object UniverseBrareDex : UniverseBrareDexRoute()
    }
    /**
     * Argument-free singleton targets meaning "go back one step" and, further down, "close the
     * flow", kept apart from the screen groupings so any handler can match them directly.
     */
    data object Up : UniverseNavigationRoute()
    sealed class UniverseCompletionRoute : UniverseNavigationRoute() {
        data class UniverseCompletion(val plantId: PlantId) : UniverseCompletionRoute()
    }

    sealed class DeviceSettingsRoute : UniverseNavigationRoute() {

        data object LocationSelection : DeviceSettingsRoute()

        data object MeterSettings : DeviceSettingsRoute()

        /**
         * inletId is nullable; null is a valid value the receiving screen has to handle.
         */
        data class BatterySettings(val inletId: String?) : DeviceSettingsRoute()
        data class WelbeDexSettings(val isEnergyMeterAvailable: Boolean) : DeviceSettingsRoute()

        /**
         * Wraps the backup screen arguments in one object, so changes to those arguments stay
         * inside BackupSettingsNavArgs and leave this route unchanged.
         */
        data class BackupSettings(val navArgs: BackupSettingsNavArgs) : DeviceSettingsRoute()
        /**
         * Capacity may be null; the same shape is repeated in CalroNorReserveRoute, so both
         * must change together to stay interchangeable.
         */
        data class CalroNorReserve(val batteryCapacity: Int?) : DeviceSettingsRoute()
        data class AfciSettings(val afciConfiguration: AfciConfiguration) : DeviceSettingsRoute()
        data object Guide : DeviceSettingsRoute()
        data object PrisaTixRuleSettings : DeviceSettingsRoute()
        data class NorroRenSettings(val norroRenConfiguration: NorroRenConfiguration) : DeviceSettingsRoute()
        data object ActivePowerMethodSettings : DeviceSettingsRoute()
        data class GarvaVoSettings(val enrichedGarvaVoConfig: EnrichedGarvaVoConfig) : DeviceSettingsRoute()

        data object GridSettingCodeSettings : DeviceSettingsRoute()
        data object GridSettingTypeSettings : DeviceSettingsRoute()
        data object GridSettingPhaseSettings : DeviceSettingsRoute()

        /**
         * Core and Meta parts of the reactive power configuration are passed as separate routes,
         * so each screen receives only the part it edits.
         */
        data class ReactivePowerCoreSettings(
            val enrichedReactivePowerConfigurationCore: EnrichedReactivePowerConfiguration.Core,
        ) : DeviceSettingsRoute()
        data class ReactivePowerMetaSettings(
            val enrichedReactivePowerConfigurationMeta: EnrichedReactivePowerConfiguration.Meta,
        ) : DeviceSettingsRoute()
        data object EvreTro : DeviceSettingsRoute()
    }

    sealed class EldeTorIntroRoute : UniverseNavigationRoute() {
        data object EldeTorIntro : EldeTorIntroRoute()
        data object Guide : EldeTorIntroRoute()
        data object UniverseConfiguration : EldeTorIntroRoute()
    }
    sealed class EldeTorSystemOwnerRoute : UniverseNavigationRoute() {
        data object EldeTorSystemOwnerOverview : EldeTorSystemOwnerRoute()
    }
    sealed class EldeTorSystemOwnerDetailsRoute : UniverseNavigationRoute() {
        data object EldeTorSystemOwnerDetails : EldeTorSystemOwnerDetailsRoute()
        data object EldeTorSystemSize : EldeTorSystemOwnerDetailsRoute()
    }
    sealed class EldeTorPlantRoute : UniverseNavigationRoute() {
        data object EldeTorPlantPassword : EldeTorPlantRoute()
        /**
         * The same screen with the same flag appears in three groupings; each is a distinct type,
         * so a value from one never equals a value from another even with the same flag.
         */
        data class EldeTorSystemNameLocation(val isAutomaticUpdateAvailable: Boolean) : EldeTorPlantRoute()
    }
    sealed class EldeTorSystemNameRoute : UniverseNavigationRoute() {
        data class EldeTorSystemNameLocation(val isAutomaticUpdateAvailable: Boolean) : EldeTorSystemNameRoute()
    }
    sealed class EldeTorPicRoute : UniverseNavigationRoute() {
        data object EldeTorPicRid : EldeTorPicRoute()
        data class EldeTorSystemNameLocation(val isAutomaticUpdateAvailable: Boolean) : EldeTorPicRoute()
    }
    sealed class EldeTorSystemSizeRoute : UniverseNavigationRoute() {
        data object EldeTorSystemSize : EldeTorSystemSizeRoute()
    }
    sealed class EldeTorActivePowerRoute : UniverseNavigationRoute() {
        data object EldeTorActivePower : EldeTorActivePowerRoute()
        data class UniverseCompletion(val plantId: PlantId) : EldeTorActivePowerRoute()
    }
    sealed class DeviceManagerRoute : UniverseNavigationRoute() {
        data object DeviceManagerOverview : DeviceManagerRoute()
        data object Guide : DeviceManagerRoute()
        data object PortalServicePermissions : DeviceManagerRoute()
        data object SubDevicePassword : DeviceManagerRoute()
    }
    /**
     * Ids are a Set, so duplicates collapse and order is not kept; equality of two routes follows
     * set equality.
     */
    sealed class RemoveDevicesRoute : UniverseNavigationRoute() {
        // Screens related to removing devices
        data class Password(val removeDevicesIds: Set<String>) : RemoveDevicesRoute()
        data object PortalServicePermissions : RemoveDevicesRoute()
        data object Guide : RemoveDevicesRoute()
    }
    sealed class PortalServiceRoute : UniverseNavigationRoute() {
        data object PortalServicePermissions : PortalServiceRoute()
        data object Guide : PortalServiceRoute()
    }
    sealed class PortalServiceSettingsRoute : UniverseNavigationRoute() {
        data object Guide : PortalServiceSettingsRoute()
        data object PortalServicePermissions : PortalServiceSettingsRoute()
    }

    sealed class NorleToRoute : UniverseNavigationRoute() {
        // Screens related to power classes
        data object NorleToClass : NorleToRoute()
        data object Guide : NorleToRoute()
    }
    sealed class LocationAssistanceRoute : UniverseNavigationRoute() {
        data object LocationAssistance : LocationAssistanceRoute()
    }
    sealed class DashboardRoute : UniverseNavigationRoute() {
        data object Dashboard : DashboardRoute()
    }

    sealed class CalroNorReserveRoute : UniverseNavigationRoute() {
        data class CalroNorReserve(val batteryCapacity: Int?) : CalroNorReserveRoute()
    }

    sealed class GridSettingTypeRoute : UniverseNavigationRoute() {
        // Configuration of the grid type
        data object GridSettingTypeSettings : GridSettingTypeRoute()
        data object UniverseConfiguration : GridSettingTypeRoute()
    }
    sealed class GridSettingCodeRoute : UniverseNavigationRoute() {
        data object GridSettingCodeSettings : GridSettingCodeRoute()
        data object UniverseConfiguration : GridSettingCodeRoute()
    }
    sealed class GridSettingPhaseRoute : UniverseNavigationRoute() {
        data object GridSettingPhaseSettings : GridSettingPhaseRoute()
        data object UniverseConfiguration : GridSettingPhaseRoute()
    }
    sealed class UniverseConfigurationPortalRoute : UniverseNavigationRoute() {
        data object UniverseConfiguration : UniverseConfigurationPortalRoute()
    }

    sealed class UniverseConfigurationRoute : UniverseNavigationRoute() {
        data object UniverseConfiguration : UniverseConfigurationRoute()
    }

    sealed class UniverseConfigurationOverlayRoute : UniverseNavigationRoute() {
        data object UniverseConfiguration : UniverseConfigurationOverlayRoute()
    }

    sealed class GuideRoute : UniverseNavigationRoute() {
        data object Guide : GuideRoute()
    }

    sealed class ActivePowerMethodRoute : UniverseNavigationRoute() {
        data object ActivePowerMethodSettings : ActivePowerMethodRoute()
    }

    data object Close : UniverseNavigationRoute()
    sealed class WifiSettingsPasswordRoute : UniverseNavigationRoute() {
        /**
         * securityModes is a raw ArrayList of unknown element type, so readers must cast each
         * element; equality compares list contents element by element in order.
         */
        data class WifiSettingsPassword(val ssid: String, val securityModes: ArrayList<*>) : WifiSettingsPasswordRoute()
    }
}
