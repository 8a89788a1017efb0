package de.telnevio.apps.android.universe.repository.afci.v2

import app.result.ValueState
import app.state.holder.ScreenStateHolder
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.Flow

/** The AFCI configuration the holder keeps, as its observers read it. */
@Suppress("UNCHECKED_CAST")
fun ScreenStateHolder<AfciConfiguration>.observeCurrentAfciConfig(): Flow<ValueState<AfciConfiguration>> =
    stateFlow() as Flow<ValueState<AfciConfiguration>>
