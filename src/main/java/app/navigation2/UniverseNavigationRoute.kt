/*
 * Defines every navigation destination of the device installation flow as one closed type tree,
 * grouped by sub-flow into sealed subclasses of UniverseNavigationRoute. Each leaf is either a
 * data object, which is a singleton with no arguments, or a data class, whose constructor values
 * are the arguments the destination receives. Because the root and all groups are sealed, a Kotlin
 * `when` over a route can be checked for exhaustiveness, either against the groups or against
 * individual leaves. Leaves have value equality, so two routes with equal arguments compare equal,
 * except for CommissioningModeScreen, which is a plain class.
 */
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
 * Only the nested types can extend this root, since it is sealed and all subclasses live in this
 * file. A new destination therefore needs its own group or leaf here, and every exhaustive `when`
 * over the tree must then handle it.
 */
sealed class UniverseNavigationRoute {

    sealed class DeviceInitializationRoute : UniverseNavigationRoute() {
        /**
         * With the default value, `InitScreen()` stands for firmware update mode. Other modes must
         * be passed explicitly.
         */
        data class InitScreen(val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.FirmwareUpdate) : DeviceInitializationRoute()
        data object FirmwareUpdateInitScreen : DeviceInitializationRoute()
        /**
         * selectedSsid is nullable, so the screen can be opened with no network selected. Equality
         * compares both the SSID and the enabled flag.
         */
        data class WifiSettingsOverviewScreen(val selectedSsid: String?, val isWifiEnabled: Boolean) : DeviceInitializationRoute()
        data class EthernetSettingsScreen(val ethernetSetting: IpV4InterfaceSetting) : DeviceInitializationRoute()
        data object SelftestScreen : DeviceInitializationRoute()
        data object SystemTimeScreen : DeviceInitializationRoute()
        /**
         * popBackStack travels as route data, so two otherwise equal routes with different flags
         * are not equal.
         */
        data class CreateLocalAdminScreen(val commissioningMode: UniverseCommissioningMode, val popBackStack: Boolean) : DeviceInitializationRoute()
        /**
         * This default is true, while ClusterTypeDefaultScreen below defaults to false. Calling
         * `ClusterTypeLoadScreen()` with no arguments requests loading the current cluster type,
         * and calling `ClusterTypeDefaultScreen()` does not.
         */
        data class ClusterTypeLoadScreen(val shouldLoadCurrentClusterType: Boolean = true) : DeviceInitializationRoute()
        data class CustomerConnectionAssistanceInitScreen(val commissioningMode: UniverseCommissioningMode) : DeviceInitializationRoute()
    }

    sealed class ConfirmTypeRoute : UniverseNavigationRoute() {
        data object BraraTecScreen : ConfirmTypeRoute()
    }

    // The guide after the type label confirmation (sent by BraraTecViewModel).
    sealed class GuideRoute : UniverseNavigationRoute() {
        data object GuideOverviewScreen : GuideRoute()
    }

    sealed class EldeTorPreparationRoute : UniverseNavigationRoute() {
        data object EldeTorPreparationScreen : EldeTorPreparationRoute()
        data object UniverseCompletionScreen : EldeTorPreparationRoute()
    }

    sealed class CustomerConnectionAssistanceRoute : UniverseNavigationRoute() {
        data class GuideModeScreen(val mode: UniverseCommissioningMode) : CustomerConnectionAssistanceRoute()
        data class CustomerConnectionAssistanceScreen(val commissioningMode: UniverseCommissioningMode) : CustomerConnectionAssistanceRoute()
    }
    sealed class CustomerConnectionAssistanceAltRoute : UniverseNavigationRoute() {
        data class CustomerConnectionAssistanceDetailScreen(val commissioningMode: UniverseCommissioningMode) : CustomerConnectionAssistanceAltRoute()
    }

    sealed class ConnectionRoute : UniverseNavigationRoute() {
        data object UniverseConfigurationGuideScreen : ConnectionRoute()
        /**
         * This class holds the same two values as DeviceConnectionDetailScreen, but in the
         * opposite constructor order. Named arguments prevent the values from being swapped when
         * either one is built.
         */
        data class CommissioningWebUiScreen(
            val commissioningMode: UniverseCommissioningMode,
            val connectionConfig: DeviceConnectionConfig,
        ) : ConnectionRoute()
        data class DeviceConnectionDetailScreen(
            val connectionConfig: DeviceConnectionConfig,
            val commissioningMode: UniverseCommissioningMode,
        ) : ConnectionRoute()
    }
    sealed class ConnectionWebUiRoute : UniverseNavigationRoute() {
        data class ConnectionWebUiScreen(
            val commissioningMode: UniverseCommissioningMode,
            val config: DeviceConnectionConfig,
        ) : ConnectionWebUiRoute() {
            /**
             * This is a computed alias of config, not a constructor property. It is therefore left
             * out of equals, hashCode, copy and the componentN functions, and only config decides
             * equality.
             */
            val connectionConfig: DeviceConnectionConfig get() = config
        }
        /**
         * This is neither a data class nor an object, so equals falls back to identity. Two
         * separately created instances are never equal, and toString is not derived from a name.
         */
        class CommissioningModeScreen : ConnectionWebUiRoute()
        /**
         * The parameter order here is config first and then mode, which is the reverse of
         * ConnectionWebUiScreen.
         */
        data class DeviceConnectionScreen(
            val config: DeviceConnectionConfig,
            val commissioningMode: UniverseCommissioningMode,
        ) : ConnectionWebUiRoute() {
            val connectionConfig: DeviceConnectionConfig get() = config
        }
    }
    sealed class ClusterTypeRoute : UniverseNavigationRoute() {
        /**
         * Defaults to not loading the current cluster type, as explained for
         * ClusterTypeLoadScreen.
         */
        data class ClusterTypeDefaultScreen(val shouldLoadCurrentClusterType: Boolean = false) : ClusterTypeRoute()
        data object FirmwareUpdateScreen : ClusterTypeRoute()
    }
    sealed class UniverseConnectionRoute : UniverseNavigationRoute() {
        data object UniverseBrareDexScreen : UniverseConnectionRoute()
        data object CustomerConnectionAssistanceOverviewScreen : UniverseConnectionRoute()
    }
    sealed class UniverseBrareDexRoute : UniverseNavigationRoute() {
        data object UniverseBrareDexDetailScreen : UniverseBrareDexRoute()
    }
    /**
     * This is a direct child of the root rather than of a group, so a `when` that matches only
     * group types still needs a separate branch for it.
     */
    data object UpScreen : UniverseNavigationRoute()
    sealed class UniverseCompletionRoute : UniverseNavigationRoute() {
        /**
         * The PlantId is carried as a value, so two routes for the same plant compare equal.
         * EldeTorPlantCompletionScreen carries the same argument under a different group.
         */
        data class UniverseCompletionPlantScreen(val plantId: PlantId) : UniverseCompletionRoute()
    }

    sealed class DeviceSettingsRoute : UniverseNavigationRoute() {

        data object LocationSelectionScreen : DeviceSettingsRoute()

        data object MeterSettingsScreen : DeviceSettingsRoute()

        /**
         * inletId may be null, and equality includes it, so a null route and a non-null route are
         * distinct.
         */
        data class BatterySettingsScreen(val inletId: String?) : DeviceSettingsRoute()
        data class WelbeDexSettingsScreen(val isEnergyMeterAvailable: Boolean) : DeviceSettingsRoute()

        /**
         * All backup arguments are bundled in one BackupSettingsNavArgs value, so equality and
         * copy go through that type's own equals.
         */
        data class BackupSettingsScreen(val navArgs: BackupSettingsNavArgs) : DeviceSettingsRoute()
        /**
         * Capacity may be null; the same shape is repeated in CalroNorReserveRoute, so both
         * must change together to stay interchangeable.
         */
        data class CalroNorSettingsScreen(val batteryCapacity: Int?) : DeviceSettingsRoute()
        data class AfciSettingsScreen(val afciConfiguration: AfciConfiguration) : DeviceSettingsRoute()
        data object GuideSettingsScreen : DeviceSettingsRoute()
        data object PrisaTixRuleSettingsScreen : DeviceSettingsRoute()
        /**
         * The whole configuration object is passed as the argument. Equality of the route follows
         * equality of NorroRenConfiguration.
         */
        data class NorroRenSettingsScreen(val norroRenConfiguration: NorroRenConfiguration) : DeviceSettingsRoute()
        data object ActivePowerMethodSettingsScreen : DeviceSettingsRoute()
        data class GarvaVoSettingsScreen(val enrichedGarvaVoConfig: EnrichedGarvaVoConfig) : DeviceSettingsRoute()

        data object GridSettingCodeSettingsScreen : DeviceSettingsRoute()
        data object GridSettingTypeSettingsScreen : DeviceSettingsRoute()
        data object GridSettingPhaseSettingsScreen : DeviceSettingsRoute()

        /**
         * This screen and the next each take one of the nested Core or Meta parts of
         * EnrichedReactivePowerConfiguration, never the whole configuration.
         */
        data class ReactivePowerCoreSettingsScreen(
            val enrichedReactivePowerConfigurationCore: EnrichedReactivePowerConfiguration.Core,
        ) : DeviceSettingsRoute()
        data class ReactivePowerMetaSettingsScreen(
            val enrichedReactivePowerConfigurationMeta: EnrichedReactivePowerConfiguration.Meta,
        ) : DeviceSettingsRoute()
        data object EvreTroScreen : DeviceSettingsRoute()
    }

    sealed class EldeTorIntroRoute : UniverseNavigationRoute() {
        data object EldeTorIntroScreen : EldeTorIntroRoute()
        data object EldeTorGuideScreen : EldeTorIntroRoute()
        data object EldeTorUniverseScreen : EldeTorIntroRoute()
    }
    sealed class EldeTorSystemOwnerRoute : UniverseNavigationRoute() {
        data object EldeTorSystemOwnerOverviewScreen : EldeTorSystemOwnerRoute()
    }
    sealed class EldeTorSystemOwnerDetailsRoute : UniverseNavigationRoute() {
        data object EldeTorSystemOwnerDetailsScreen : EldeTorSystemOwnerDetailsRoute()
        data object EldeTorSystemSizeDetailScreen : EldeTorSystemOwnerDetailsRoute()
    }
    sealed class EldeTorPlantRoute : UniverseNavigationRoute() {
        data object EldeTorPlantPasswordScreen : EldeTorPlantRoute()
        /**
         * The same Boolean argument appears on EldeTorOverviewScreen and EldeTorAutoUpdateScreen.
         * Each of the three routes receives it separately, and no shared state links them.
         */
        data class EldeTorSystemNameScreen(val isAutomaticUpdateAvailable: Boolean) : EldeTorPlantRoute()
    }
    sealed class EldeTorOverviewRoute : UniverseNavigationRoute() {
        data class EldeTorOverviewScreen(val isAutomaticUpdateAvailable: Boolean) : EldeTorOverviewRoute()
    }
    sealed class EldeTorPicRoute : UniverseNavigationRoute() {
        data object EldeTorPicRidScreen : EldeTorPicRoute()
        data class EldeTorAutoUpdateScreen(val isAutomaticUpdateAvailable: Boolean) : EldeTorPicRoute()
    }
    sealed class EldeTorStartRoute : UniverseNavigationRoute() {
        data object EldeTorStartScreen : EldeTorStartRoute()
    }
    sealed class EldeTorActivePowerRoute : UniverseNavigationRoute() {
        data object EldeTorActivePowerScreen : EldeTorActivePowerRoute()
        data class EldeTorPlantCompletionScreen(val plantId: PlantId) : EldeTorActivePowerRoute()
    }
    sealed class DeviceManagerRoute : UniverseNavigationRoute() {
        data object DeviceManagerOverviewScreen : DeviceManagerRoute()
        data object GuideScreen : DeviceManagerRoute()
        /**
         * This object has the same simple name as
         * PortalServiceRoute.PortalServicePermissionsScreen, but it is a separate singleton that
         * is never equal to that one. References must be qualified by their group to select the
         * right one.
         */
        data object PortalServicePermissionsScreen : DeviceManagerRoute()
        data object SubDevicePasswordScreen : DeviceManagerRoute()
    }
    /**
     * The devices are passed as a Set, so duplicate ids collapse into one, and two routes are
     * equal when their sets hold the same ids in any order.
     */
    sealed class RemoveDevicesRoute : UniverseNavigationRoute() {
        // Screens related to removing devices
        data class RemoveDevicesPasswordScreen(val removeDevicesIds: Set<String>) : RemoveDevicesRoute()
        data object RemoveDevicesPermissionsScreen : RemoveDevicesRoute()
        data object RemoveDevicesGuideScreen : RemoveDevicesRoute()
    }
    sealed class PortalServiceRoute : UniverseNavigationRoute() {
        /**
         * This is a distinct object from the DeviceManagerRoute object of the same name.
         */
        data object PortalServicePermissionsScreen : PortalServiceRoute()
        data object PortalServiceGuideScreen : PortalServiceRoute()
    }
    sealed class PortalServiceSettingsRoute : UniverseNavigationRoute() {
        data object PortalServiceSettingsGuideScreen : PortalServiceSettingsRoute()
        data object PortalServiceSettingsPermissionsScreen : PortalServiceSettingsRoute()
    }

    sealed class NorleToRoute : UniverseNavigationRoute() {
        // Screens related to power classes
        data object NorleToClassScreen : NorleToRoute()
        data object NorleToGuideScreen : NorleToRoute()
    }
    sealed class LocationAssistanceRoute : UniverseNavigationRoute() {
        data object LocationAssistanceScreen : LocationAssistanceRoute()
    }
    sealed class DashboardRoute : UniverseNavigationRoute() {
        data object DashboardScreen : DashboardRoute()
    }

    sealed class CalroNorReserveRoute : UniverseNavigationRoute() {
        /**
         * This has the same shape as CalroNorSettingsScreen but is a different type. With equal
         * capacities, including null, the two are still not equal and take different `when`
         * branches.
         */
        data class CalroNorReserveScreen(val batteryCapacity: Int?) : CalroNorReserveRoute()
    }

    sealed class GridSettingTypeRoute : UniverseNavigationRoute() {
        // Configuration of the grid type
        data object GridSettingTypeScreen : GridSettingTypeRoute()
        /**
         * Each GridSetting group below pairs a plain screen with a "Universe" variant as separate
         * singletons. DeviceSettingsRoute also holds GridSetting screens of similar names, and
         * these are distinct objects from them.
         */
        data object GridSettingUniverseTypeScreen : GridSettingTypeRoute()
    }
    sealed class GridSettingCodeRoute : UniverseNavigationRoute() {
        data object GridSettingCodeScreen : GridSettingCodeRoute()
        data object GridSettingUniverseScreen : GridSettingCodeRoute()
    }
    sealed class GridSettingPhaseRoute : UniverseNavigationRoute() {
        data object GridSettingPhaseScreen : GridSettingPhaseRoute()
        data object GridSettingPhaseUniverseScreen : GridSettingPhaseRoute()
    }
    sealed class UniverseConfigurationPortalRoute : UniverseNavigationRoute() {
        data object UniverseConfigurationPortalScreen : UniverseConfigurationPortalRoute()
    }

    sealed class UniverseConfigurationRoute : UniverseNavigationRoute() {
        data object UniverseConfigurationScreen : UniverseConfigurationRoute()
    }

    sealed class GridSettingOverviewRoute : UniverseNavigationRoute() {
        data object GridSettingOverviewScreen : GridSettingOverviewRoute()
    }

    sealed class ConfigurationGuideRoute : UniverseNavigationRoute() {
        data object ConfigurationGuideScreen : ConfigurationGuideRoute()
    }

    sealed class ActivePowerMethodRoute : UniverseNavigationRoute() {
        data object ActivePowerMethodScreen : ActivePowerMethodRoute()
    }

    /**
     * Like UpScreen, this is a direct child of the root with no arguments. It is matched on its
     * own and not through a group.
     */
    data object CloseScreen : UniverseNavigationRoute()
    sealed class WifiSettingsPasswordRoute : UniverseNavigationRoute() {
        /**
         * The star projection means the list's elements can only be read as `Any?`, and nothing
         * can be added through this reference. Equality compares the SSID together with the list
         * contents in order.
         */
        data class WifiSettingsPasswordScreen(val ssid: String, val securityModes: ArrayList<*>) : WifiSettingsPasswordRoute()
    }
}
