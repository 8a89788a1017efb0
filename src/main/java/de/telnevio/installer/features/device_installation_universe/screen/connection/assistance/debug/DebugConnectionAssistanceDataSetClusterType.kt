/*
 * Turns a bound reference to ConfigurationCallbacks.setClusterType into a one-argument function
 * that takes a ClusterType and forwards it unchanged to the receiver given at construction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.localdevice.listeners.ConfigurationCallbacks
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DebugConnectionAssistanceDataSetClusterType(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<ClusterType, Any?> {
    /**
     * The receiver is cast on every call, so a null or wrongly typed receiver throws here rather
     * than at construction.
     */
    override fun invoke(clusterType: ClusterType) {
        (receiver as ConfigurationCallbacks).setClusterType(clusterType)
    }
}
