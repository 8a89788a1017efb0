/*
 * Keeps the energy meter settings item as a StateFlow that combines the incoming energy meter
 * state with a local mutable flow of item types, using the factoryState transform. The result is
 * shared only while it has subscribers and starts as LoadingState. A static helper decides whether
 * a UiPccConfig counts as Success, Warning or Empty, and a small value class carries the chosen
 * type for the mutable flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory;

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter;
import de.telnevio.apps.android.universe.cache.UniverseValueState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType;

import kotlinx.coroutines.flow.StateFlow;
import flow.StateFlow2;
import flow.StateFlows;

import java.util.Collection;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.navigation2.ScreenNavigator2;

import kotlinx.coroutines.CoroutineScope;

import installation.state.ConfigurationState;
import installation.state.UiPccConfig;

public final class EnergyMeterSettingsItemFactory {
    public final ScreenNavigator2 navigator;
    /**
     * Starts as Empty, because the int constructor ignores its argument; writing a value equal to
     * the current one emits nothing new.
     */
    public final MutableStateFlow energyMeterTypesState;
    public final StateFlow2 state;

    public EnergyMeterSettingsItemFactory(CoroutineScope fragmentScope, StateFlow energyMeterState, ScreenNavigator2 navigator) {
        this.navigator = navigator;
        this.energyMeterTypesState = StateFlows.mutableStateFlow(new EnergyMeterSettingsItemTypes(0));
        EnergyMeterSettingsItemFactory$factoryState$1 transform = new EnergyMeterSettingsItemFactory$factoryState$1(this, null);
        // Subscribers see LoadingState until both the energy meter state and the types flow have
        // produced a value and the transform has run.
        this.state = FlowKt.stateIn(FlowKt.combine(energyMeterState, energyMeterTypesState, transform), fragmentScope,
                kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ConfigurationState.LoadingState.INSTANCE);
    }

    /**
     * A current meter always gives Success. With no current meter, a manual setting together with
     * at least one available meter also gives Success. Otherwise more than one available meter
     * gives Warning, and zero or one gives Empty. For example, two available meters that were not
     * set manually give Warning, and one such meter gives Empty.
     */
    public static SettingsItemType toEnergyMeterSettingsItemType(UiPccConfig config) {
        SettingsItemType type;
        if (config.currentMeter != null) {
            type = SettingsItemType.Success;
        } else {
            // The cast is unchecked, and a null list would fail at the isEmpty call.
            Collection<EnergyMeter> availableMeters = (Collection) config.availableMeters;
            if (!availableMeters.isEmpty()) {
                UniverseValueState.SetState manualSet = UniverseValueState.SetState.ManualSet;
                if (config.setState == manualSet) {
                    // The early return skips the count check, so one manually set meter counts as
                    // Success rather than Empty.
                    return SettingsItemType.Success;
                }
            }
            type = availableMeters.size() > 1 ? SettingsItemType.Warning : SettingsItemType.Empty;
        }
        return type;
    }

    /**
     * equals and hashCode depend only on energyMeterType, so a state flow holding this class
     * treats two instances with the same type as equal and does not emit again.
     */
    public static final class EnergyMeterSettingsItemTypes {
        public final SettingsItemType energyMeterType;

        public EnergyMeterSettingsItemTypes() {
            this(0);
        }

        public EnergyMeterSettingsItemTypes(SettingsItemType energyMeterType) {
            this.energyMeterType = energyMeterType;
        }

        /**
         * The flags value is never read; every instance built this way holds Empty, including the
         * one built by the no-argument constructor.
         */
        public EnergyMeterSettingsItemTypes(int flags) {
            this(SettingsItemType.Empty);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EnergyMeterSettingsItemTypes)) {
                return false;
            } else {
                EnergyMeterSettingsItemTypes types = (EnergyMeterSettingsItemTypes) other;
                // The types are compared by reference with ==, not with equals.
                return this.energyMeterType == types.energyMeterType;
            }
        }

        @Override
        public final int hashCode() {
            return this.energyMeterType.hashCode();
        }

        @Override
        public final String toString() {
            return "EnergyMeterSettingsItemTypes(energyMeterType=" + this.energyMeterType + ')';
        }
    }
}
