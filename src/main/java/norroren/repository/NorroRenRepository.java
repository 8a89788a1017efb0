/*
 * Observes, writes and clears the stored NorroRen configuration, reporting flow results as
 * Resource values.
 */
package norroren.repository;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration;

import kotlin.Unit;

public interface NorroRenRepository {

    Flow<Resource<NorroRenConfiguration>> observeNorroRenConfiguration(boolean sync);

    Flow<Resource<Unit>> setNorroRenConfiguration(NorroRenConfiguration config);

    /**
     * Clearing returns Unit directly rather than a Flow.
     */
    Unit clearConfiguration();
}
