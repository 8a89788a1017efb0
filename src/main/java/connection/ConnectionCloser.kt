package connection

import app.connection.DeviceConnection

/** Gives the installation screen the device connection it ends when it is left ([connection]). */
class ConnectionCloser(val connection: DeviceConnection) {
    /** The connection under the name the connection assistance uses (it closes it when shown). */
    val holder: DeviceConnection get() = connection
}
