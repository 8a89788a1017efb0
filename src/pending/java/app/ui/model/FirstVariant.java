/*
 * SheetAction with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class FirstVariant extends SheetAction {
    public static final FirstVariant instance = new FirstVariant();
}
