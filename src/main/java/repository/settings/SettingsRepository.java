/*
 * Declares settings access as three Flows, for device name, power limit and power factor, plus
 * clear and save operations written in compiled Kotlin suspend form with a trailing Continuation.
 */
package repository.settings;

import kotlinx.coroutines.flow.Flow;
import plantinfo.PlantInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRepository {

    Flow<String> getDeviceName();

    Flow<Double> getPowerLimit();

    Flow<Double> getPowerFactor();

    Object clearSettings(Continuation<? super Unit> continuation);

    Object saveSettings(PlantInfo plantInfo, Continuation<? super Unit> continuation);

}
