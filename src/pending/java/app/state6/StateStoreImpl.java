/*
 * Keeps a ValueState in a MutableStateFlow that starts at NotSetState. reset and update replace it
 * through compare-and-set retry loops, so a concurrent write between reading and setting is never
 * overwritten.
 */
package app.state6;

import kotlinx.coroutines.flow.StateFlowKt;

import app.device.GcStateMapper;
import app.result.Result2;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateStoreImpl implements StateStore {
  public final MutableStateFlow state = StateFlowKt.MutableStateFlow(ValueState.NotSetState.instance);

  public final MutableStateFlow getState() {
    return this.state;
  }

  public final Unit reset() {
    MutableStateFlow state;
    Object value;
    do {
      state = this.state;
    } while (!state.compareAndSet(value = state.getValue(), ValueState.NotSetState.instance));
    return Unit.INSTANCE;
  }

  /**
   * The next state comes from GcStateMapper.toCombinedState applied to the current value. If
   * another writer changes it first, compareAndSet fails and the mapper runs again on the fresh
   * value.
   */
  public final Unit update(Result2 result) {
    MutableStateFlow state;
    Object value;
    do {
      state = this.state;
    } while (!state.compareAndSet(value = state.getValue(),
        GcStateMapper.toCombinedState((ValueState) value, result)));
    return Unit.INSTANCE;
  }
}
