/*
 * Contract for state kept in a MutableStateFlow, with reset and Result2-driven updates.
 */
package app.state6;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateStore {
  MutableStateFlow getState();

  Unit reset();

  Unit update(Result2 result2);
}
