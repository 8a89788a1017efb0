/*
 * A three-way result type: SingleSelection holds one value of T, and Various and NoData hold none.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

sealed interface ConfigurationSelection<out T> {
    data class SingleSelection<T>(
        val value: T,
    ) : ConfigurationSelection<T>

    /**
     * Because it is typed as Nothing under the out variance, this single object serves as a
     * ConfigurationSelection of every T.
     */
    data object Various : ConfigurationSelection<Nothing>

    data object NoData : ConfigurationSelection<Nothing>
}
