/*
 * Contract for reading, writing and clearing three separate passwords; the mutators return
 * Kotlin's Unit, and only the portal password has its own clear method.
 */
package plant.passwords;

import kotlin.Unit;

public interface PlantPasswordStore {
    String getPlantPortalPassword();

    String getSubDevicePassword();

    String getPlantPassword();

    Unit setPlantPortalPassword(String password);

    Unit setSubDevicePassword(String password);

    Unit setPlantPassword(String password);

    Unit clearPlantPortalPassword();

    Unit clear();
}
