/*
 * Every invoke returns a new DevicesStore, so repeated calls yield separate stores.
 */
package app.universe.factory;

import devicescache.DevicesStore;

import kotlin.jvm.functions.Function0;

// Creates a DevicesStore.
public final class DevicesStoreFactory implements Function0 {
    @Override
    public Object invoke() {
        return new DevicesStore();
    }
}
