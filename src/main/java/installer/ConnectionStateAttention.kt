package installer

import app.connection.state.ConnectionState

/**
 * Whether this connection state needs the installer's attention: the connection is lost, failed or
 * Wi-Fi is off (the states the installation-wide sheet shows).
 */
fun ConnectionState.isAttentionNeeded(): Boolean =
    this is ConnectionState.LostState || this is ConnectionState.ErrorState || this is ConnectionState.WifiDisabledState
