/*
 * Function0 that builds a new RetrofitClient on every invoke, with no caching.
 */
package coil.singleton;

import app.net2.RetrofitClient;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0<RetrofitClient> {

    @Override
    public final RetrofitClient invoke() {
        return new RetrofitClient();
    }
}
