/*
 * State with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class SecondState extends StateBase {
    public static final SecondState instance = new SecondState();
}
