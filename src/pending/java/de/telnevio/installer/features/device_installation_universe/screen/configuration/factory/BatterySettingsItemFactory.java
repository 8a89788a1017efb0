/*
 * Builds a StateFlow of the battery settings item by combining three inputs: the battery count
 * state, the observed device name and the answers from the answer holder. The factoryState
 * transform turns each combination into a ConfigurationState. The flow is started in the given
 * scope, is shared only while it has subscribers, and begins from a placeholder success state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory;

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType;

import flow.StateFlow2;

import app.holder2.AnswerHolder;

import kotlinx.coroutines.flow.FlowKt;

import app.navigation2.ScreenNavigator2;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.args.BatteryDeviceState;
import app.navigation.args.SettingsParentItemState;
import app.navigation.args.SettingsSubItemState;

import installation.state.ConfigurationState;

public final class BatterySettingsItemFactory {
    public final ScreenNavigator2 navigator;
    public final StateFlow2 state;

    public BatterySettingsItemFactory(CoroutineScope scope, StateFlow2 batteryCountState, AnswerHolder answerHolder, ObserveDeviceNameUseCase observeDeviceNameUseCase, ScreenNavigator2 screenNavigator2) {
        this.navigator = screenNavigator2;
        // The placeholder shows an Empty parent item and an Empty sub-item holding
        // BatteryDeviceState.Empty, both with the flag set to true. It is emitted until the
        // combined inputs produce their first value.
        ConfigurationSetting.BatterySetting settingsItemState = new ConfigurationSetting.BatterySetting(new SettingsParentItemState(SettingsItemType.Empty, true), new SettingsSubItemState<>(SettingsItemType.Empty, BatteryDeviceState.Empty.INSTANCE, true));
        // WhileSubscribed(0, Long.MAX_VALUE) starts collecting the upstream flows when the first
        // subscriber arrives and stops at once when the last one leaves. The last value stays
        // cached without expiring, so a new subscriber sees it straight away.
        this.state = FlowKt.stateIn(FlowKt.combine(batteryCountState, observeDeviceNameUseCase.invoke(), answerHolder.answers.observeAnswers(), new BatterySettingsItemFactory$factoryState$1(this, null)), scope, kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new ConfigurationState.SuccessState<>(settingsItemState));
    }
}
