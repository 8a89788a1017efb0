package repository;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

/**
 * Emits the loaded data wrapped in Resource; with forceFetch the data is fetched remotely whatever
 * the cache holds.
 */
public interface DataLoader<RemoteData, CacheData, OutData> {
    Flow<Resource<OutData>> load (boolean forceFetch);
}
