/*
 * A zero-argument Kotlin function that returns a new StateControllerImpl each time it is invoked.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import statecontroller.StateControllerImpl;

public final class ServiceFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new StateControllerImpl();
    }
}
