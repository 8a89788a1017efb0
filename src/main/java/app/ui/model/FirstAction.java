/*
 * Action with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class FirstAction extends ActionBase {
    public static final FirstAction instance = new FirstAction();
}
