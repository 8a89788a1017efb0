package overviewstate

import app.apierror.Resource
import app.connection.state.ConnectionState
import braredex.BrareDexHeaderState
import credentials.Credentials

/** A connection state, the one before it and the header of the connection overview. */
data class ConnectionStatusWithHeader(
    val previousStatus: ConnectionState?,
    val status: ConnectionState,
    val headerState: BrareDexHeaderState,
)

/** The requirements check's result and the stored device credentials. */
data class RequirementsWithCredentials(
    val requirements: Resource<Boolean>,
    val credentials: Resource<Credentials>,
)
