/*
 * Single shared loading state for guidelines, exposed through the instance field.
 */
package app.ui.state;

/**
 * Singleton loading state.
 */
public final class GuidelinesLoadingState extends GuidelinesState {

    public static final GuidelinesLoadingState instance = new GuidelinesLoadingState();
}
