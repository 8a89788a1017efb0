package repository;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

/**
 * Emits the loaded data wrapped in Resource; the meaning of arg is left to implementations.
 */
public interface DataLoader<RemoteData, CacheData, OutData> {
    Flow<Resource<OutData>> load (boolean arg);
}
