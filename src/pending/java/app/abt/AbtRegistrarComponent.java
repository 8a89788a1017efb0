/*
 * Component factory whose create passes the container to AbtRegistrar.a and returns whatever that
 * call yields.
 */
package app.abt;

import com.google.firebase.abt.component.AbtRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class AbtRegistrarComponent implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }
}
