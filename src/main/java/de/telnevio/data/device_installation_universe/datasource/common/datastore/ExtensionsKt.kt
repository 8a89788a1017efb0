/*
 * Turns a DataStore preferences flow into a flow of derived values: upstream errors go to a catch
 * handler, each Preferences snapshot is transformed, and consecutive equal results are dropped.
 */
package de.telnevio.data.device_installation_universe.datasource.common.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import settings.datastore.PreferenceValueSelector

/**
 * Because catch sits before map, only upstream read errors reach action; an exception thrown
 * inside transform still fails the returned flow.
 */
fun <Data> Flow<Preferences>.getDataDistinct(
    action: suspend FlowCollector<@ParameterName(name = "value") Preferences>.(
        cause: Throwable,
    ) -> Unit,
    transform: (Preferences) -> Data,
): Flow<Data> = catch(action).map { transform(it) }.distinctUntilChanged()

fun <T : Any> Flow<Preferences>.getDataDistinct(key: Preferences.Key<T>) =
    getDataDistinct(action = { emit(emptyPreferences()) }, transform = PreferenceValueSelector(key = key))

// On read errors, continue with empty preferences instead of failing the flow.
fun <Data> Flow<Preferences>.getDataDistinct(
    transform: (Preferences) -> Data,
): Flow<Data> = getDataDistinct(action = { emit(emptyPreferences()) }, transform = transform)
