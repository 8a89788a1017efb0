/*
 * SheetAction with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class SecondVariant extends SheetAction {
    public static final SecondVariant instance = new SecondVariant();
}
