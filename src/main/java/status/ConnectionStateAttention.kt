package status

import app.connection.state.ConnectionState

/** Whether the connection needs the installer's attention: it failed, was lost or the phone's Wi-Fi is off. */
fun ConnectionState.isAttentionNeeded(): Boolean =
    this is ConnectionState.ErrorState || this is ConnectionState.LostState || this is ConnectionState.WifiDisabledState
