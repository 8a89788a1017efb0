package de.telnevio.sdk.connectivity

/**
 * Implemented provides the internet connectivity.
 */
interface Connectivity {
    /**
     * Reports only whether the internet is reachable, with no detail about the connection type.
     */
    fun isConnectedToInternet(): Boolean
}
