package connectionstatus

import app.connection.state.ConnectionState

/** Whether the device connection is up (written from its callers). */
fun ConnectionState.isEstablished(): Boolean = this is ConnectionState.Connected
