/*
 * Each invoke builds a new v1 auth repository from two values read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.auth.v1.AuthRepositoryV1Impl;
import auth5.AuthFlowSource;
import state.UiStateStore;

import kotlin.jvm.functions.Function0;

// Builds the v1 auth repository.
public final class AuthRepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        // Both values are cast to the types the constructor expects, so a held value of another
        // type throws ClassCastException here.
        return new AuthRepositoryV1Impl(
                (AuthFlowSource) Universe.authFlowSource.getValue(),
                (UiStateStore) Universe.uiStateStore.getValue());
    }
}
