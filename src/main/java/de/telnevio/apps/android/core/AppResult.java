package de.telnevio.apps.android.core;

/**
 * Base type for results; mappers such as mapEnergyMeterApiGetResult take and return it.
 */
public abstract class AppResult<T> {
    public AppResult() {
    }
}
