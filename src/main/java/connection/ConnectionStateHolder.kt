package connection

import app.connection.DeviceConnection

/** Gives the installation screen the device connection whose state it follows ([repository]). */
class ConnectionStateHolder(val repository: DeviceConnection)
