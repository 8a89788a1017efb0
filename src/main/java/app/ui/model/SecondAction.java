/*
 * Action with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class SecondAction extends ActionBase {
    public static final SecondAction instance = new SecondAction();
}
