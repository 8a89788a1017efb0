/*
 * State with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class FirstState extends StateBase {
    public static final FirstState instance = new FirstState();
}
