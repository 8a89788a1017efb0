/*
 * Single shared loading state for repair cases, exposed through the instance field.
 */
package app.ui.state;

/**
 * Singleton loading state.
 */
public final class LoadingState extends RepairCaseState {

    public static final LoadingState instance = new LoadingState();
}
