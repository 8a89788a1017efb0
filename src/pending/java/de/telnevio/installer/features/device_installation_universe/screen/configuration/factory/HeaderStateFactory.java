/*
 * Publishes header state as a StateFlow by combining the bottom sheet's state with the image
 * lookup for whichever device is currently observed. Until both sources have emitted, subscribers
 * see a location-unknown header with no content, and the navigator is kept for later use by the
 * transform.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState;

import flow.StateFlow2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import app.navigation2.ScreenNavigator2;

import kotlinx.coroutines.CoroutineScope;

import app.di.ServiceHolder;

import sheet.BottomSheetStateSource;

/**
 * Builds header state from the bottom sheet state and the device's hero image, starting with an
 * unknown location.
 */
public final class HeaderStateFactory {
    public final ScreenNavigator2 navigator;
    public final StateFlow2 state;

    public HeaderStateFactory(CoroutineScope fragmentScope, BottomSheetStateSource bottomSheetStateSource, ServiceHolder serviceHolder, ObserveDeviceImageUseCase observeDeviceImageUseCase, ScreenNavigator2 navigator) {
        this.navigator = navigator;
        // The null argument gives the initial header no location data.
        UniverseConfigurationUiContentState.HeaderState.LocationUnknown emptyItem = new UniverseConfigurationUiContentState.HeaderState.LocationUnknown(null);
        // transformLatest cancels the image lookup for an earlier device as soon as a new device
        // is emitted.
        ChannelFlowTransformLatest heroEntityState = FlowKt.transformLatest(
                serviceHolder.service.observeDevice(),
                new HeaderStateFactory$special$$inlined$flatMapLatest$1(null, observeDeviceImageUseCase)
        );
        // The sheet state is a MutableStateFlow, so it always has a current value and never holds
        // back the first combination.
        MutableStateFlow sheetState = bottomSheetStateSource.sheetRepository.observeSheetState();
        HeaderStateFactory$headerState$1 transform = new HeaderStateFactory$headerState$1(this, null);
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream flows as soon as the last
        // collector leaves, while the last value stays cached and is never reset to the initial
        // one.
        this.state = FlowKt.stateIn(FlowKt.combine(sheetState, heroEntityState, transform), fragmentScope,
                kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), emptyItem);
    }

    /**
     * Maps each ClusterType position to a switch case number, so a when-expression can switch on
     * plain ints.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$de$sma$apps$android$digitaltwin$entity$device$localdevice$ClusterType;

        static {
            // The table is sized by the ClusterType count; the try blocks let it load even if a
            // constant is missing at runtime.
            int[] mapping = new int[ClusterType.values().length];
            // Case numbers 1 to 3 go into slots 0 to 2, and any slot left at 0 matches no case.
            try {
                ClusterType type = ClusterType.PRIMARY;
                mapping[0] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                ClusterType type = ClusterType.PRIMARY;
                mapping[1] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                ClusterType type = ClusterType.PRIMARY;
                mapping[2] = 3;
            } catch (NoSuchFieldError ignored) {}
            // The table is assigned only after every slot has been written.
            $SwitchMap$de$sma$apps$android$digitaltwin$entity$device$localdevice$ClusterType = mapping;
        }
    }
}
