/*
 * Receives the events of a system configuration form: back and confirm, plus one setter per
 * editable value. These values include address parts, names, codes, picture id, cluster type,
 * portal debug config and three boolean switches.
 */
package app.localdevice.listeners;

import app.debug.DebugConfig;
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

public interface ConfigurationCallbacks {
    void onBack();

    void onConfirm();

    void setAutomaticUpdate(boolean enabled);

    void setCity(String city);

    void setClusterType(ClusterType clusterType);

    void setEnabled(boolean enabled);

    void setLocation(String location);

    void setPictureId(String pictureId);

    void setPortal(DebugConfig debugConfig);

    void setPortalName(String portalName);

    void setRegistrationCode(String registrationCode);

    void setSelected(boolean selected);

    void setStreet(String street);

    void setSystemName(String systemName);
}
