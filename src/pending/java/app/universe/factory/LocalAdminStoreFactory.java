/*
 * Every invoke returns a new LocalAdminStore, so repeated calls yield separate stores.
 */
package app.universe.factory;

import localadmincache.LocalAdminStore;

import kotlin.jvm.functions.Function0;

// Creates a LocalAdminStore.
public final class LocalAdminStoreFactory implements Function0 {
    @Override
    public Object invoke() {
        return new LocalAdminStore();
    }
}
