/*
 * Turns each UniverseNavigationRoute value handed to onNavigate into one move on the supplied
 * NavController, or into finishing the host activity. Most branches build a NavDirections object
 * and pass it to navigateSafely. That object is either a generated action class carrying arguments
 * taken from the screen or fixed here, or an ActionOnlyNavDirections wrapping a resource id.
 * navigateSafely navigates only when the current destination resolves that action id and otherwise
 * drops the request silently. A few settings branches call NavController.navigate directly and
 * skip that check. The navigator keeps no state beyond the activity and controller it is given, so
 * every call is decided by the route and the controller's current destination at that moment.
 */
package app.navigation2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.clustertype.ActionClusterTypeToGuideFragment
import app.braratec.ToDuringConnectionGuideArgs
import app.commissioning.BrareDexAction
import app.commissioning.ConnectionWebUiAction
import app.configuration.ConfigurationGuideAction
import app.connection.ActionToCreateLocalAdminFragment
import app.connection.ActionToCreateLocalAdminFragmentPopBackStack
import app.connection.ActionToCustomerConnectionAssistanceFragment
import app.connection.ActionToEthernetSettingsFragment
import app.connection.ActionToFirmwareCustomerConnectionAssistanceFragment
import app.connection.ActionToWifiSettingsOverviewFragment
import app.connection.ClusterTypeNavigationAction
import app.customerassistance.CustomerConnectionAssistanceAction
import app.customerassistance.GuideModeAction
import app.jalrozo.JalroZoConnectionAction
import app.jalrozo.JalroZoBrareDexAction
import app.jalrozo.JalroZoGuideAction
import app.devicemanager.overview.ToGuideAction
import app.devicemanager.overview.ToPasswordAction
import app.devicemanager.password.ActionDeviceManagerPasswordFragmentToGuideFragment
import app.gridcode.sheet.GridCodeSheetAction
import app.grid.settings.GridSettingPhaseAction
import app.norvatro.ToGridSettingCodeSettingsAction
import app.installer.localadmin.ActionToClusterTypeFragment
import app.navigation.args.GarvaVoSettingsAction
import app.navigation.args.AfciSettingsAction
import app.navigation.args.CalroNorReserveAction
import app.navigation.args.BackupSettingsAction
import app.navigation.args.BatterySettingsAction
import app.navigation.args.WelbeDexSettingsAction
import app.navigation.args.PrisaTixRuleSettingsAction
import app.navigation.args.GridSettingCodeSettingsAction
import app.navigation.args.GridSettingPhaseSettingsAction
import app.navigation.args.GridSettingTypeSettingsAction
import app.navigation.args.GuideAction
import app.navigation.args.NorroRenSettingsAction
import app.navigation.args.ReactivePowerCoreSettingsAction
import app.navigation.args.ReactivePowerMetaSettingsAction
import app.eldetor.EldeTorStartAction
import app.registration.portal.EldeTorActivePowerArgs
import app.systemsize.ActionEldeTorSystemSizeFragmentToUniverseCompletionFragment
import app.wifi.settings.ActionWifiSettingsOverviewToPasswordFragment
import commissioning.args.ActionToCustomerConnectionAssistance
import configuration.backup.lambdas.BackupSettingsToBatteryReserveDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import guide.ActionGuideFragmentToGuideFragment
import guide.ActionGuideToLocationAssistanceArgs
import installer.portal.registration.PicRidToSystemNameAction
import portal.registration.lambdas.EldeTorIntroArgs
import registration.preparation.ui.EldeTorAutoUpdateArgs
import subdevice.password.navigation.SubDevicePasswordToGuideAction
import ui.compose.ComposeGuideAction

/**
 * Keeps the activity and NavController it is constructed with for its whole life. The activity is
 * used only to finish it for UpScreen and CloseScreen; every other route goes through the
 * controller.
 */
class ScreenNavigator(
    private val activity: FragmentActivity,
    private val navController: NavController
) : NavigationCallback {

    /**
     * Dispatches in two levels. The outer when picks the route group, and the inner when on the
     * same value, smart-cast to that group, picks the concrete screen. Arguments are read from the
     * screen object where the target takes them; otherwise fixed values such as a
     * CommissioningStep or a literal are supplied here. Nothing is returned, and a request the
     * current destination cannot serve through navigateSafely is dropped without any signal to the
     * caller.
     */
    override fun onNavigate(screen: UniverseNavigationRoute) {
        when (screen) {
            // CustomerConnectionAssistanceRoute
            is UniverseNavigationRoute.CustomerConnectionAssistanceRoute -> when (screen) {
                is UniverseNavigationRoute.CustomerConnectionAssistanceRoute.GuideModeScreen -> {
                    // Opens the guide-mode target at CommissioningStep.First. The step is fixed
                    // here, not read from the screen, and this is the only branch that uses First.
                    navigateSafely(
                        navController,
                        GuideModeAction(commissioningStep = CommissioningStep.First)
                    )
                }

                is UniverseNavigationRoute.CustomerConnectionAssistanceRoute.CustomerConnectionAssistanceScreen -> {
                    // Forwards the screen's commissioningMode unchanged as the single action
                    // argument.
                    navigateSafely(
                        navController,
                        CustomerConnectionAssistanceAction(
                            commissioningMode = screen.commissioningMode
                        )
                    )
                }
            }

            // LocationAssistanceRoute
            is UniverseNavigationRoute.LocationAssistanceRoute -> when (screen) {
                is UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen -> {
                    // Always passes UniverseCommissioningMode.Commissioning, whatever mode the
                    // caller had. The request is dropped if the current destination does not
                    // declare this action.
                    navigateSafely(
                        navController,
                        ActionGuideToLocationAssistanceArgs(commissioningMode = UniverseCommissioningMode.Commissioning)
                    )
                }
            }

            // EldeTorIntroRoute
            is UniverseNavigationRoute.EldeTorIntroRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen -> {
                    // A bare resource id wrapped by navigateToAction, so no arguments are sent.
                    // The move succeeds only where the current destination or one of its parent
                    // graphs declares this id.
                    navigateToAction(R.id.action_duringConnectionGuideFragment_to_universeConfigurationFragment, navController)
                }

                is UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen -> {
                    navigateToAction(R.id.action_to_eldeTorIntroFragment, navController)
                }

                is UniverseNavigationRoute.EldeTorIntroRoute.EldeTorGuideScreen -> {
                    // Guide at CommissioningStep.Third, while most guide branches in this method
                    // pass Second. Changing the step changes where the guide starts, not which
                    // action is used.
                    navigateSafely(navController, ActionGuideFragmentToGuideFragment(CommissioningStep.Third))
                }
            }

            // ConnectionRoute
            is UniverseNavigationRoute.ConnectionRoute -> when (screen) {
                is UniverseNavigationRoute.ConnectionRoute.DeviceConnectionDetailScreen -> {
                    // connectionConfig and commissioningMode are passed positionally, so their
                    // order must match the generated action's constructor parameters.
                    navigateSafely(
                        navController,
                        JalroZoBrareDexAction(
                            screen.connectionConfig,
                            screen.commissioningMode
                        )
                    )
                }

                is UniverseNavigationRoute.ConnectionRoute.CommissioningWebUiScreen -> {
                    // Takes the same two arguments as the detail screen above but uses a different
                    // action class. Which target opens is decided by the screen variant that
                    // arrived, not by the argument values.
                    navigateSafely(
                        navController,
                        JalroZoConnectionAction(screen.connectionConfig, screen.commissioningMode)
                    )
                }

                // This branch has no is check, so it matches by equality with the single value
                // named. There is nothing to read from it, and the guide step is fixed to Second.
                UniverseNavigationRoute.ConnectionRoute.UniverseConfigurationGuideScreen -> {
                    navigateSafely(navController, JalroZoGuideAction(CommissioningStep.Second))
                }
            }

            // ConnectionWebUiRoute
            is UniverseNavigationRoute.ConnectionWebUiRoute -> when (screen) {
                is UniverseNavigationRoute.ConnectionWebUiRoute.DeviceConnectionScreen -> {
                    // Same argument pair and order as the ConnectionRoute branches, but through
                    // BrareDexAction. It is guarded by navigateSafely like those branches.
                    navigateSafely(
                        navController,
                        BrareDexAction(screen.connectionConfig, screen.commissioningMode)
                    )
                }

                is UniverseNavigationRoute.ConnectionWebUiRoute.ConnectionWebUiScreen -> {
                    navigateSafely(
                        navController,
                        ConnectionWebUiAction(screen.connectionConfig, screen.commissioningMode)
                    )
                }

                is UniverseNavigationRoute.ConnectionWebUiRoute.CommissioningModeScreen -> {
                    throw NullPointerException("commissioningMode")
                }
            }

            // DeviceInitialization
            is UniverseNavigationRoute.DeviceInitializationRoute -> when (screen) {
                is UniverseNavigationRoute.DeviceInitializationRoute.EthernetSettingsScreen -> {
                    // Passes the screen's ethernetSetting as the only argument, by name.
                    navigateSafely(
                        navController,
                        ActionToEthernetSettingsFragment(ethernetSetting = screen.ethernetSetting)
                    )
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.WifiSettingsOverviewScreen -> {
                    // Both values are read off the screen before the action is built. Named
                    // arguments keep each one bound to its own parameter even if the constructor's
                    // order changes.
                    val selectedSsid = screen.selectedSsid
                    val isWifiEnabled = screen.isWifiEnabled
                    navigateSafely(
                        navController,
                        ActionToWifiSettingsOverviewFragment(
                            selectedSsid = selectedSsid,
                            isWifiEnabled = isWifiEnabled
                        )
                    )
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.CreateLocalAdminScreen -> {
                    // popBackStack chooses between two action classes built from the same
                    // commissioningMode. For example, popBackStack = true yields
                    // ActionToCreateLocalAdminFragmentPopBackStack, and false yields
                    // ActionToCreateLocalAdminFragment. The local is typed as NavDirections so
                    // that either one reaches the single guarded call below.
                    val directions: NavDirections = if (screen.popBackStack) {
                        ActionToCreateLocalAdminFragmentPopBackStack(screen.commissioningMode)
                    } else {
                        ActionToCreateLocalAdminFragment(screen.commissioningMode)
                    }
                    navigateSafely(navController, directions)
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.ClusterTypeLoadScreen -> {
                    // Forwards shouldLoadCurrentClusterType unchanged. Compare
                    // ClusterTypeDefaultScreen below, which passes a literal false to its own,
                    // different action class.
                    navigateSafely(
                        navController,
                        ClusterTypeNavigationAction(screen.shouldLoadCurrentClusterType)
                    )
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.CustomerConnectionAssistanceInitScreen -> {
                    navigateSafely(
                        navController,
                        ActionToCustomerConnectionAssistanceFragment(
                            commissioningMode = screen.commissioningMode
                        )
                    )
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.FirmwareUpdateInitScreen -> {
                    // Bare id with no arguments, like the SelftestScreen and SystemTimeScreen
                    // branches. Each one is dropped unless the current destination resolves its
                    // id.
                    navigateToAction(R.id.action_to_firmwareUpdateFragment, navController)
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.SelftestScreen -> {
                    navigateToAction(R.id.action_to_selftestFragment, navController)
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.InitScreen -> {
                    // InitScreen uses the firmware customer connection assistance action, whereas
                    // CustomerConnectionAssistanceInitScreen above uses
                    // ActionToCustomerConnectionAssistanceFragment. Both forward
                    // commissioningMode, so only the action class separates them.
                    navigateSafely(
                        navController,
                        ActionToFirmwareCustomerConnectionAssistanceFragment(
                            commissioningMode = screen.commissioningMode
                        )
                    )
                }

                is UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen -> {
                    navigateToAction(R.id.action_to_systemTimeFragment, navController)
                }
            }

            // Wi-Fi
            is UniverseNavigationRoute.WifiSettingsPasswordRoute -> when (screen) {
                is UniverseNavigationRoute.WifiSettingsPasswordRoute.WifiSettingsPasswordScreen -> {
                    // Each security mode is turned into its toString text, and the results are
                    // packed into a String array for the rawSecurityModes argument. Order is kept:
                    // a list of two modes gives a two-element array in the same order, and an
                    // empty list gives an empty array that still navigates.
                    val securityModes =
                        screen.securityModes.map { it.toString() }.toTypedArray()
                    val ssid = screen.ssid
                    navigateSafely(
                        navController,
                        ActionWifiSettingsOverviewToPasswordFragment(
                            ssid = ssid,
                            rawSecurityModes = securityModes
                        )
                    )
                }
            }

            // UniverseBrareDexRoute
            is UniverseNavigationRoute.UniverseBrareDexRoute -> when (screen) {
                is UniverseNavigationRoute.UniverseBrareDexRoute.UniverseBrareDexDetailScreen -> {
                    // The action id here is a literal integer rather than an R.id reference. It is
                    // passed as-is and still goes through navigateToAction, so it is dropped
                    // unless the current destination resolves that value.
                    navigateToAction(2131361964, navController)
                }
            }

            // ClusterTypeRoute
            is UniverseNavigationRoute.ClusterTypeRoute -> when (screen) {
                is UniverseNavigationRoute.ClusterTypeRoute.ClusterTypeDefaultScreen -> {
                    // Sends a literal false as the action's only argument; nothing is read from
                    // the screen.
                    navigateSafely(navController, ActionToClusterTypeFragment(false))
                }

                is UniverseNavigationRoute.ClusterTypeRoute.FirmwareUpdateScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_loggedIn_to_firmwareUpdateFragment, navController)
                }
            }

            // DeviceManagerRoute
            is UniverseNavigationRoute.DeviceManagerRoute -> when (screen) {
                is UniverseNavigationRoute.DeviceManagerRoute.DeviceManagerOverviewScreen -> {
                    // This group and several later groups reach overview, permissions or password
                    // targets through different action ids. navigateToAction succeeds only when
                    // the current destination resolves the exact id given, so exchanging one id
                    // for a similar-looking one can make the request be dropped.
                    navigateToAction(R.id.action_clusterTypeFragment_to_deviceManagerOverviewFragment, navController)
                }

                is UniverseNavigationRoute.DeviceManagerRoute.PortalServicePermissionsScreen -> {
                    navigateToAction(R.id.action_clusterTypeFragment_to_portalServicePermissionsFragment, navController)
                }

                is UniverseNavigationRoute.DeviceManagerRoute.GuideScreen -> {
                    // Guide at CommissioningStep.Second through ActionClusterTypeToGuideFragment.
                    navigateSafely(navController, ActionClusterTypeToGuideFragment(CommissioningStep.Second))
                }

                is UniverseNavigationRoute.DeviceManagerRoute.SubDevicePasswordScreen -> {
                    navigateToAction(R.id.action_clusterTypeFragment_to_subDevicePasswordFragment, navController)
                }
            }

            // NorleToRoute
            is UniverseNavigationRoute.NorleToRoute -> when (screen) {
                is UniverseNavigationRoute.NorleToRoute.NorleToClassScreen -> {
                    navigateToAction(R.id.action_to_norleToClassFragment, navController)
                }

                is UniverseNavigationRoute.NorleToRoute.NorleToGuideScreen -> {
                    // Guide through ComposeGuideAction, also at CommissioningStep.Second.
                    navigateSafely(navController, ComposeGuideAction(CommissioningStep.Second))
                }
            }

            // RemoveDevicesRoute
            is UniverseNavigationRoute.RemoveDevicesRoute -> when (screen) {
                is UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesPermissionsScreen -> {
                    navigateToAction(R.id.action_deviceManagerOverviewFragment_to_portalServicePermissionsFragment, navController)
                }

                is UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesPasswordScreen -> {
                    // removeDevicesIds is copied into a new array for the action argument. For
                    // example, three ids give a three-element array in list order, and an empty
                    // list still navigates with an empty array.
                    navigateSafely(navController, ToPasswordAction(screen.removeDevicesIds.toTypedArray()))
                }

                is UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesGuideScreen -> {
                    // Guide through ToGuideAction at CommissioningStep.Second.
                    navigateSafely(navController, ToGuideAction(CommissioningStep.Second))
                }
            }

            // PortalServiceRoute
            is UniverseNavigationRoute.PortalServiceRoute -> when (screen) {
                is UniverseNavigationRoute.PortalServiceRoute.PortalServicePermissionsScreen -> {
                    // Bare id with no arguments. It is a different id from the other permissions
                    // branches, even where the names look alike.
                    navigateToAction(R.id.action_deviceManagerPasswordFragment_to_portalServicePermissionsFragment, navController)
                }

                is UniverseNavigationRoute.PortalServiceRoute.PortalServiceGuideScreen -> {
                    // Guide through ActionDeviceManagerPasswordFragmentToGuideFragment at
                    // CommissioningStep.Second.
                    navigateSafely(
                        navController,
                        ActionDeviceManagerPasswordFragmentToGuideFragment(CommissioningStep.Second)
                    )
                }
            }

            // UniverseConfigurationPortalRoute
            is UniverseNavigationRoute.UniverseConfigurationPortalRoute -> when (screen) {
                is UniverseNavigationRoute.UniverseConfigurationPortalRoute.UniverseConfigurationPortalScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_gridSettingPhaseSettingsFragment_to_universeConfigurationFragment, navController)
                }
            }

            // ConfigurationGuideRoute
            is UniverseNavigationRoute.ConfigurationGuideRoute -> when (screen) {
                is UniverseNavigationRoute.ConfigurationGuideRoute.ConfigurationGuideScreen -> {
                    // Guide through ConfigurationGuideAction at CommissioningStep.Second.
                    navigateSafely(navController, ConfigurationGuideAction(CommissioningStep.Second))
                }
            }

            // PortalServiceSettingsRoute
            is UniverseNavigationRoute.PortalServiceSettingsRoute -> when (screen) {
                is UniverseNavigationRoute.PortalServiceSettingsRoute.PortalServiceSettingsGuideScreen -> {
                    // Guide through SubDevicePasswordToGuideAction at CommissioningStep.Second.
                    navigateSafely(navController, SubDevicePasswordToGuideAction(CommissioningStep.Second))
                }

                is UniverseNavigationRoute.PortalServiceSettingsRoute.PortalServiceSettingsPermissionsScreen -> {
                    // Bare id with no arguments, distinct from the permissions ids used in the
                    // DeviceManager, RemoveDevices and PortalService groups.
                    navigateToAction(R.id.action_subDevicePasswordFragment_to_portalServicePermissionsFragment, navController)
                }
            }

            // EldeTorPreparationRoute
            is UniverseNavigationRoute.EldeTorPreparationRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorPreparationRoute.EldeTorPreparationScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_eldeTorPreparationFragment, navController)
                }

                is UniverseNavigationRoute.EldeTorPreparationRoute.UniverseCompletionScreen -> {
                    // Passes the literal 0 as the action's only argument. Nothing on the screen
                    // object is used.
                    navigateSafely(navController, EldeTorIntroArgs(0))
                }
            }

            // EldeTorPicRoute
            is UniverseNavigationRoute.EldeTorPicRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorPicRoute.EldeTorAutoUpdateScreen -> {
                    // Forwards isAutomaticUpdateAvailable as the single argument.
                    navigateSafely(
                        navController,
                        EldeTorAutoUpdateArgs(screen.isAutomaticUpdateAvailable)
                    )
                }

                is UniverseNavigationRoute.EldeTorPicRoute.EldeTorPicRidScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_eldeTorPicRidFragment, navController)
                }
            }

            // EldeTorOverviewRoute
            is UniverseNavigationRoute.EldeTorOverviewRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorOverviewRoute.EldeTorOverviewScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_eldeTorOverview_to_eldeTorSystemOwnerOverviewFragment, navController)
                }
            }

            // EldeTorActivePowerRoute
            is UniverseNavigationRoute.EldeTorActivePowerRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorPlantCompletionScreen -> {
                    // Forwards the screen's plantId as the single argument.
                    navigateSafely(navController, ActionEldeTorSystemSizeFragmentToUniverseCompletionFragment(screen.plantId))
                }

                is UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_eldeTorActivePowerFragment, navController)
                }
            }

            // UniverseCompletionRoute
            is UniverseNavigationRoute.UniverseCompletionRoute -> when (screen) {
                is UniverseNavigationRoute.UniverseCompletionRoute.UniverseCompletionPlantScreen -> {
                    // Forwards plantId through EldeTorActivePowerArgs, passed to navigateSafely as
                    // NavDirections.
                    navigateSafely(navController, EldeTorActivePowerArgs(screen.plantId))
                }
            }

            // EldeTorSystemOwnerDetailsRoute
            is UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemOwnerDetailsScreen -> {
                    // Bare id with no arguments, as is the system size branch below.
                    navigateToAction(R.id.action_to_eldeTorSystemOwnerDetailsFragment, navController)
                }

                is UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemSizeDetailScreen -> {
                    navigateToAction(R.id.action_to_eldeTorSystemSizeFragment, navController)
                }
            }

            // EldeTorSystemOwnerRoute
            is UniverseNavigationRoute.EldeTorSystemOwnerRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_eldeTorSystemOwnerOverviewFragment, navController)
                }
            }

            // EldeTorPlantRoute
            is UniverseNavigationRoute.EldeTorPlantRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen -> {
                    // Destructuring calls the screen's component1(). For a data class, that is the
                    // first primary-constructor property whatever its name, so reordering that
                    // class's properties changes which value is sent.
                    val (autoUpdateAvailable) = screen
                    // The destructured value is the action's only argument.
                    navigateSafely(navController, PicRidToSystemNameAction(autoUpdateAvailable))
                }

                is UniverseNavigationRoute.EldeTorPlantRoute.EldeTorPlantPasswordScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_eldeTorPlantPasswordFragment, navController)
                }
            }

            // EldeTorStartRoute
            is UniverseNavigationRoute.EldeTorStartRoute -> when (screen) {
                is UniverseNavigationRoute.EldeTorStartRoute.EldeTorStartScreen -> {
                    // No-argument action, still guarded by navigateSafely.
                    navigateSafely(navController, EldeTorStartAction())
                }
            }

            // Navigate up screen or close activity, depending on the navigation hierarchy
            is UniverseNavigationRoute.UpScreen -> {
                // popBackStack removes one back-stack entry and returns true, and the screen below
                // becomes current. No declared-action check is needed because popping uses no
                // action id.
                if (!navController.popBackStack()) {
                    // there was nothing to "navigate up"
                    activity.finish()
                }
            }

            is UniverseNavigationRoute.CloseScreen -> activity.finish()

            is UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute -> when (screen) {
                is UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute.CustomerConnectionAssistanceDetailScreen -> {
                    // Forwards commissioningMode to ActionToCustomerConnectionAssistance. That
                    // class is different from the two customer connection assistance actions used
                    // in the DeviceInitialization group.
                    navigateSafely(
                        navController,
                        ActionToCustomerConnectionAssistance(
                            commissioningMode = screen.commissioningMode
                        )
                    )
                }
            }

            // Settings Base Routes.
            is UniverseNavigationRoute.DeviceSettingsRoute -> when (screen) {
                is UniverseNavigationRoute.DeviceSettingsRoute.GuideSettingsScreen -> {
                    // Guide through GuideAction at CommissioningStep.Third.
                    navigateSafely(navController, GuideAction(CommissioningStep.Third))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.LocationSelectionScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_locationSelectionFragment, navController)
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.PrisaTixRuleSettingsScreen -> {
                    // This branch and the three grid setting branches below build no-argument
                    // actions and go through navigateSafely.
                    navigateSafely(navController, PrisaTixRuleSettingsAction())
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.GridSettingCodeSettingsScreen -> {
                    navigateSafely(navController, GridSettingCodeSettingsAction())
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.GridSettingTypeSettingsScreen -> {
                    navigateSafely(navController, GridSettingTypeSettingsAction())
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.GridSettingPhaseSettingsScreen -> {
                    navigateSafely(navController, GridSettingPhaseSettingsAction())
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.MeterSettingsScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_meterSettingsFragment, navController)
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.BatterySettingsScreen -> {
                    // Forwards inletId as the single argument.
                    navigateSafely(navController, BatterySettingsAction(screen.inletId))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.BackupSettingsScreen -> {
                    // The screen's navArgs is passed as talviDorNavArgs; the parameter name
                    // differs from the screen property.
                    navigateSafely(navController, BackupSettingsAction(talviDorNavArgs = screen.navArgs))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.CalroNorSettingsScreen -> {
                    // A null batteryCapacity becomes an empty string through orEmpty, and any
                    // other value is sent as its toString text, so 10 becomes "10". The action
                    // always receives a non-null String.
                    val batteryCapacity = screen.batteryCapacity?.toString().orEmpty()
                    navigateSafely(navController, CalroNorReserveAction(batteryCapacity = batteryCapacity))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.NorroRenSettingsScreen -> {
                    // Forwards norroRenConfiguration unchanged.
                    navigateSafely(navController, NorroRenSettingsAction(screen.norroRenConfiguration))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.AfciSettingsScreen -> {
                    // Forwards afciConfiguration unchanged.
                    navigateSafely(navController, AfciSettingsAction(screen.afciConfiguration))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.WelbeDexSettingsScreen -> {
                    // Forwards isEnergyMeterAvailable unchanged.
                    navigateSafely(navController, WelbeDexSettingsAction(screen.isEnergyMeterAvailable))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.ReactivePowerCoreSettingsScreen -> {
                    // This branch calls NavController.navigate directly, without navigateSafely.
                    // If neither the current destination nor its parent graphs resolve the action
                    // id, navigate throws IllegalArgumentException instead of ignoring the
                    // request. The same holds for the next four branches.
                    navController.navigate(
                        ReactivePowerCoreSettingsAction(screen.enrichedReactivePowerConfigurationCore)
                    )
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.ReactivePowerMetaSettingsScreen -> {
                    // Direct, unguarded navigate, passing enrichedReactivePowerConfigurationMeta.
                    navController.navigate(
                        ReactivePowerMetaSettingsAction(screen.enrichedReactivePowerConfigurationMeta)
                    )
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.ActivePowerMethodSettingsScreen -> {
                    // Builds an ActionOnlyNavDirections inline, as navigateToAction would, but
                    // without the current-destination check.
                    navController.navigate(ActionOnlyNavDirections(R.id.action_universeConfigurationFragment_to_activePowerMethodSettingsFragment))
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.GarvaVoSettingsScreen -> {
                    // Direct, unguarded navigate, passing enrichedGarvaVoConfig.
                    navController.navigate(
                        GarvaVoSettingsAction(screen.enrichedGarvaVoConfig)
                    )
                }

                is UniverseNavigationRoute.DeviceSettingsRoute.EvreTroScreen -> {
                    // Direct, unguarded navigate with a bare id and no arguments.
                    navController.navigate(ActionOnlyNavDirections(R.id.action_universeConfigurationFragment_to_evreTroFragment))
                }
            }

            // GridSettingCodeRoute
            is UniverseNavigationRoute.GridSettingCodeRoute -> when (screen) {
                // Matches by equality rather than by is, like the other GridSetting route
                // branches.
                UniverseNavigationRoute.GridSettingCodeRoute.GridSettingCodeScreen -> {
                    // No-argument action, guarded.
                    navigateSafely(navController, ToGridSettingCodeSettingsAction())
                }

                // Bare id with no arguments.
                UniverseNavigationRoute.GridSettingCodeRoute.GridSettingUniverseScreen -> {
                    navigateToAction(R.id.action_prisaTixRuleSettingsFragment_to_universeConfigurationFragment, navController)
                }
            }

            // GridSettingPhaseRoute
            is UniverseNavigationRoute.GridSettingPhaseRoute -> when (screen) {
                UniverseNavigationRoute.GridSettingPhaseRoute.GridSettingPhaseScreen -> {
                    // No-argument action, guarded.
                    navigateSafely(navController, GridSettingPhaseAction())
                }

                UniverseNavigationRoute.GridSettingPhaseRoute.GridSettingPhaseUniverseScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_gridSettingTypeSettingsFragment_to_universeConfigurationFragment, navController)
                }
            }

            // GridSettingTypeRoute
            is UniverseNavigationRoute.GridSettingTypeRoute -> when (screen) {
                UniverseNavigationRoute.GridSettingTypeRoute.GridSettingTypeScreen -> {
                    // No-argument GridCodeSheetAction, guarded.
                    navigateSafely(navController, GridCodeSheetAction())
                }

                UniverseNavigationRoute.GridSettingTypeRoute.GridSettingUniverseTypeScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_gridSettingCodeSettingsFragment_to_universeConfigurationFragment, navController)
                }
            }

            // GridSettingOverviewRoute
            is UniverseNavigationRoute.GridSettingOverviewRoute -> when (screen) {
                UniverseNavigationRoute.GridSettingOverviewRoute.GridSettingOverviewScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_gridSettingOverview_to_universeConfigurationFragment, navController)
                }
            }

            // CalroNorReserveRoute
            is UniverseNavigationRoute.CalroNorReserveRoute -> when (screen) {
                is UniverseNavigationRoute.CalroNorReserveRoute.CalroNorReserveScreen -> {
                    // Uses the same null-to-empty-string conversion as CalroNorSettingsScreen. The
                    // result goes to BackupSettingsToBatteryReserveDirections, which shares the
                    // batteryCapacity parameter name but is a different directions class.
                    val batteryCapacity = screen.batteryCapacity?.toString().orEmpty()
                    navigateSafely(
                        navController,
                        BackupSettingsToBatteryReserveDirections(batteryCapacity = batteryCapacity)
                    )
                }
            }

            // DashboardRoute
            is UniverseNavigationRoute.DashboardRoute -> when (screen) {
                is UniverseNavigationRoute.DashboardRoute.DashboardScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_universeDashboardFragment, navController)
                }
            }

            // UniverseConfigurationRoute
            is UniverseNavigationRoute.UniverseConfigurationRoute -> when (screen) {
                is UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_universeConfigurationFragment, navController)
                }
            }

            // UniverseConnectionRoute
            is UniverseNavigationRoute.UniverseConnectionRoute -> when (screen) {
                is UniverseNavigationRoute.UniverseConnectionRoute.UniverseBrareDexScreen -> {
                    // Bare id with no arguments, as is the customer connection assistance overview
                    // branch below.
                    navigateToAction(R.id.action_systemTimeFragment_to_universeBrareDexFragment, navController)
                }

                is UniverseNavigationRoute.UniverseConnectionRoute.CustomerConnectionAssistanceOverviewScreen -> {
                    navigateToAction(R.id.action_systemTimeFragment_to_customerConnectionAssistanceFragment, navController)
                }
            }

            // ActivePowerMethodRoute
            is UniverseNavigationRoute.ActivePowerMethodRoute -> when (screen) {
                is UniverseNavigationRoute.ActivePowerMethodRoute.ActivePowerMethodScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_activePowerMethodSettingsFragment, navController)
                }
            }

            // ConfirmTypeRoute
            is UniverseNavigationRoute.ConfirmTypeRoute -> when (screen) {
                is UniverseNavigationRoute.ConfirmTypeRoute.BraraTecScreen -> {
                    // Bare id with no arguments.
                    navigateToAction(R.id.action_to_braraTecFragment, navController)
                }
            }

            // GuideRoute: from the type label confirmation, the guide at its second step
            is UniverseNavigationRoute.GuideRoute -> when (screen) {
                is UniverseNavigationRoute.GuideRoute.GuideOverviewScreen -> {
                    navigateSafely(navController, ToDuringConnectionGuideArgs(CommissioningStep.Second))
                }
            }
        }
    }

    /**
     * Returns nothing and reports nothing, so a request that fails the check simply disappears.
     * NavDestination.getAction checks the destination's own actions and then its parent graphs, so
     * actions declared on an enclosing graph also pass. Because the check uses whatever
     * destination is current at call time, a repeated identical request after the first one has
     * moved on is dropped, unless the new destination also resolves that id.
     */
    private fun navigateSafely(controller: NavController, directions: NavDirections) {
        // navigate only when the current destination knows the action
        val destination = controller.currentDestination
        // Skips navigation in two cases: currentDestination is null while no graph has been set,
        // and getAction returns null for an id the destination cannot resolve. In both cases
        // navigate is not asked to resolve an action the destination lacks.
        if (destination != null && destination.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }
    /**
     * Navigates by a raw action id, through the same check as [navigateSafely]: an action the
     * current destination does not declare is ignored.
     */
    private fun navigateToAction(actionId: Int, controller: NavController) {
        // ActionOnlyNavDirections carries the id with an empty argument bundle, so a target
        // reached this way gets no arguments from this class.
        navigateSafely(controller, ActionOnlyNavDirections(actionId))
    }
}
