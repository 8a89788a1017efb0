/*
 * Contract exposing a mutable state flow plus operations to reset, bind settings and apply a
 * SetState under a PrisaTixRuleConfiguration; each operation returns Unit.
 */
package app.universe.state;

import app.dalromex.PrisaTixRuleConfiguration;
import app.result.Result2;
import de.telnevio.apps.android.universe.cache.UniverseValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface UniverseStateSource {
    Unit reset();

    Unit bindSettings(Result2 settings);

    MutableStateFlow stateFlow();

    Unit applySetState(PrisaTixRuleConfiguration rule, UniverseValueState.SetState state);
}
