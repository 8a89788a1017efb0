package client

/**
 * The connection a digital-twin data source talks through: before each request the data source asks it
 * whether the device (inverter) can be reached, and reports a connection error instead of calling when not.
 */
interface ApiClient {

    /** Whether the device answers on its configured host and port now; may block, call it off the main thread. */
    fun isConnectedToInverter(): Boolean

    /** The check the data sources run before each request: the device can be reached. */
    fun isConnected(): Boolean = isConnectedToInverter()
}
