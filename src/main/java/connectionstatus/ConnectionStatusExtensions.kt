package connectionstatus

import app.connection.state.ConnectionState

/** Whether the device connection is up. */
fun ConnectionState.isEstablished(): Boolean = this is ConnectionState.Connected
