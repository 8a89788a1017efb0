/*
 * Returns a new holder on every invoke, so repeated calls never share state through this factory.
 */
package app.universe.factory;

import app.statecontrol.ConnectionRequestStateHolder;

import kotlin.jvm.functions.Function0;

// Creates a ConnectionRequestStateHolder.
public final class ConnectionRequestStateHolderFactory implements Function0 {
    @Override
    public Object invoke() {
        return new ConnectionRequestStateHolder();
    }
}
