/*
 * NoData is typed Nothing, and out T makes it a LoadState of any type.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

sealed interface LoadState<out T> {
    data class Data<T>(val data: T) : LoadState<T>

    data object NoData : LoadState<Nothing>
}
