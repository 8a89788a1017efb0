/*
 * Models the outcome of a factory: Loading and NotSupported carry a null value, while Value and
 * Error carry a typed value, and Error adds an ApiError reason.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.ApiError

sealed interface FactoryResult<out T> {
    val value: T?

    interface ResultWithValue<out T> : FactoryResult<T>

    /**
     * Loading is also a ResultWithValue, but its value stays null.
     */
    data object Loading : NoValueResult(), ResultWithValue<Nothing>

    data object NotSupported : NoValueResult()

    sealed class NoValueResult() : FactoryResult<Nothing> {
        override val value = null
    }

    @JvmInline
    value class Value<T>(override val value: T) : ResultWithValue<T>

    data class Error<T>(val reason: ApiError, override val value: T) : ResultWithValue<T>
}
