/*
 * Holds one process-wide ObservableCache built around a ForecastOrCommissioningProvider. The cache
 * is created when the class is first loaded.
 */
package app.cache;

import app.api.provider.ForecastOrCommissioningProvider;

import runtime.slots.ObservableCache;

public final class CacheHolder {

  public static final ObservableCache CACHE =
      new ObservableCache<>(new ForecastOrCommissioningProvider(1));
}
