/*
 * Receives start and stop notifications plus each change of the ClusterType value.
 */
package app.clustering;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

public interface ClusterTypeListener {

    void onStart();

    void onStop();

    void onClusterTypeChanged(ClusterType clusterType);
}
