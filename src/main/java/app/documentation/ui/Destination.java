package app.documentation.ui;

/**
 * Base type of {@link HomeDestination} and {@link OtherDestination}.
 */
public abstract class Destination {
}
