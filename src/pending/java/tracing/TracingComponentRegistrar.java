/*
 * Rewrites a registrar's component list for tracing. Each component with a name is replaced by a
 * copy that keeps all its attributes but swaps in a TracingComponent factory. Components without a
 * name pass through unchanged. The returned list keeps the input order and size.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentDefinition;
import components.Dependency;
import components.RegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TracingComponentRegistrar implements RegistrarProcessor {

    @Override
    public final List<ComponentDefinition<?>> process(ComponentRegistrar componentRegistrar) {
        List registered = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = registered.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            // Each element is cast to ComponentDefinition; any other element type throws
            // ClassCastException.
            ComponentDefinition component = (ComponentDefinition) iterator.next();
            String name = component.name;
            // A null name is skipped because it would give no label for the trace section.
            if (name != null) {
                // wrap the factory so each instantiation shows up as a trace section
                TracingComponent tracingComponent = new TracingComponent(name, component);
                int type = component.type;
                Set events = component.events;
                Set interfaces = component.interfaces;
                Set<Dependency> dependencies = component.dependencies;
                int instantiation = component.instantiation;
                // The copy keeps the name, interfaces, dependencies, instantiation, type and
                // events, so only the factory differs. The wrapper holds the original definition,
                // so its factory is still what creates the instance.
                component = new ComponentDefinition<>(name, interfaces, dependencies, instantiation, type, tracingComponent, events);
            }
            // Both wrapped and untouched components are added here, so nothing is dropped.
            arrayList.add(component);
        }
        return arrayList;
    }
}
