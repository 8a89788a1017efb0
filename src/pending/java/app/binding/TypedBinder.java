/*
 * Self-typed binder: registerListener returns T, so registrations can be chained.
 */
package app.binding;

import app.descriptor.Encoder;

public interface TypedBinder<T extends TypedBinder<T>> {

    <U> T registerListener(Class<U> bindingClass, Encoder<? super U> encoder);

}
