/*
 * Source of plant information delivered as a Flow of Resource-wrapped PlantInfo values, with
 * observeData as an alias.
 */
package app.network2;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import plantinfo.PlantInfo;

public interface DataSource2 {
    Flow<Resource<PlantInfo>> getPlantInfo();

    /** Same as {@link #getPlantInfo()}. */
    default Flow<Resource<PlantInfo>> observeData() {
        return getPlantInfo();
    }
}
