/*
 * Describes each top-level section of the configuration screen as one variant of a sealed type.
 * Each variant carries its parent item state plus sub-item states for the values it shows.
 * Sub-items whose values are fetched wrap them in LoadState, so the screen can tell a loaded value
 * from missing data. Meter, battery, energy meter availability, backup and reserve states are held
 * as given. Code and title are fixed per variant, numbered from 1 to 7.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import app.navigation.args.TalviDorState
import app.navigation.args.BatteryDeviceState
import app.navigation.args.EnergyMeterAvailability
import app.navigation.args.MeterSelection
import app.navigation.args.SettingsParentItemState
import app.navigation.args.SettingsSubItemState
import prisatix.PrisaTixRuleValue
import grid.settings.model.GridSettingCode
import grid.settings.model.GridSettingPhase
import grid.settings.model.GridSettingType

/**
 * Because the type is sealed, every variant is known at compile time, so a when over a
 * ConfigurationSetting can be exhaustive without an else branch.
 */
sealed interface ConfigurationSetting {
    val code: Int
    val title: String
    val parentState: SettingsParentItemState

    /**
     * Groups the rule value with the grid code, type and phase selections, which are the screens
     * reached by the second to fifth handler actions.
     */
    data class PrisaTixRuleSetting(
        override val parentState: SettingsParentItemState,
        val prisaTixRuleState: SettingsSubItemState<LoadState<PrisaTixRuleValue>>,
        val gridSettingCodeState: SettingsSubItemState<ConfigurationSelection<GridSettingCode>>,
        val gridSettingTypeState: SettingsSubItemState<ConfigurationSelection<GridSettingType>>,
        val gridSettingPhaseState: SettingsSubItemState<ConfigurationSelection<GridSettingPhase>>
    ) : ConfigurationSetting {
        /**
         * In every variant, code and title are declared in the body rather than the constructor.
         * This keeps them out of the generated equals, hashCode, toString and copy, so two
         * settings of one variant compare equal on their states alone.
         */
        override val code: Int = 1
        override val title: String = "prisaTixRule"
    }

    data class MeterSetting(
        override val parentState: SettingsParentItemState,
        val meterState: SettingsSubItemState<MeterSelection>
    ) : ConfigurationSetting {
        override val code: Int = 2
        override val title: String = "energyMeter"
    }

    /**
     * evreTroState carries a nullable Boolean, so Data(null) is a loaded null value and differs
     * from NoData, which means nothing was loaded.
     */
    data class RalsaZaServices(
        override val parentState: SettingsParentItemState,
        val reactivePowerState: SettingsSubItemState<LoadState<EnrichedReactivePowerConfiguration>>,
        val garvaVoState: SettingsSubItemState<LoadState<EnrichedGarvaVoConfig>>,
        val activePowerMethodState: SettingsSubItemState<LoadState<GmsCoreActivePowerMode>>,
        val evreTroState: SettingsSubItemState<LoadState<Boolean?>>,
    ) : ConfigurationSetting {
        override val code: Int = 3
        override val title: String = "RalsaZaServices"
    }

    data class SafetyFunctionsSetting(
        override val parentState: SettingsParentItemState,
        val norroRenState: SettingsSubItemState<LoadState<NorroRenConfiguration>>,
        val afciState: SettingsSubItemState<LoadState<AfciConfiguration>>
    ) : ConfigurationSetting {
        override val code: Int = 4
        override val title: String = "safetyFunctions"
    }

    data class BatterySetting(
        override val parentState: SettingsParentItemState,
        val batteryState: SettingsSubItemState<BatteryDeviceState>
    ) : ConfigurationSetting {
        override val code: Int = 5
        override val title: String = "battery"
    }

    data class WelbeDexSetting(
        override val parentState: SettingsParentItemState,
        val welbeDexState: SettingsSubItemState<EnergyMeterAvailability>
    ) : ConfigurationSetting {
        override val code: Int = 6
        override val title: String = "welbeDex"
    }

    /**
     * reserveState is typed Any, so the compiler places no constraint on what it holds.
     */
    data class BackupSetting(
        override val parentState: SettingsParentItemState,
        val backupState: SettingsSubItemState<TalviDorState>,
        val reserveState: SettingsSubItemState<Any>
    ) : ConfigurationSetting {
        override val code: Int = 7
        override val title: String = "backup"
    }
}
