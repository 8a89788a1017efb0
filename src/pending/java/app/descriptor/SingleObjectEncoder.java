package app.descriptor;

/**
 * An {@link ObjectEncoder} working with an {@link ObjectEncoderContext}.
 */
public interface SingleObjectEncoder<T> extends ObjectEncoder<T, ObjectEncoderContext> {}
