/*
 * Wraps one component's factory so that each instance it creates is bracketed by an Android Trace
 * section named after the component. The wrapped definition's own factory still does the creating,
 * using the given container.
 */
package tracing;

import android.os.Trace;

import components.ComponentDefinition;
import components.InstanceContainer;
import components.InstanceFactory;

public final class TracingComponent implements InstanceFactory {

    public final String name;

    public final ComponentDefinition component;

    public TracingComponent(String name, ComponentDefinition component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(InstanceContainer container) {
        String name = this.name;
        ComponentDefinition component = this.component;
        try {
            // The section opens before the factory runs, so the time spent creating the instance
            // and any nested sections fall inside it.
            Trace.beginSection(name);
            return component.factory.create(container);
        } finally {
            // Runs in finally so the section closes even when the factory throws; otherwise later
            // sections would be left unbalanced.
            Trace.endSection();
        }
    }
}
