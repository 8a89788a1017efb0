/*
 * Clears the repository's cache data source first, then resets its factories.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

private suspend inline fun GridSettingRepositoryV1Impl.reset() {
    cacheDataSource.reset()
    factory.factories.reset()
}
