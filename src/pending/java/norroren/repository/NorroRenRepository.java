package norroren.repository;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration;
import de.telnevio.apps.android.universe.repository.norroren.v2.NorroRenRepositoryV2Impl$setNorroRenConfiguration$$inlined$map$1;

import kotlin.Unit;

public interface NorroRenRepository {

    /**
     * The sync flag is passed on to the implementation, and results arrive wrapped in Resource.
     */
    Flow<Resource<NorroRenConfiguration>> observeNorroRenConfiguration(boolean sync);

    /**
     * The return type is a concrete mapped flow class, so every implementation is tied to that
     * class.
     */
    NorroRenRepositoryV2Impl$setNorroRenConfiguration$$inlined$map$1 setNorroRenConfiguration(NorroRenConfiguration config);

    Unit clearConfiguration();
}
