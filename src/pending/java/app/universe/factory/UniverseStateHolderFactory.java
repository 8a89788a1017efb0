/*
 * Every invoke returns a separate UniverseStateHolder, so calls never share one through this
 * factory.
 */
package app.universe.factory;

import app.universe.UniverseStateHolder;

import kotlin.jvm.functions.Function0;

// Creates a UniverseStateHolder.
public final class UniverseStateHolderFactory implements Function0 {
    @Override
    public Object invoke() {
        return new UniverseStateHolder();
    }
}
