/*
 * common.ListVariant with no data, shared through its static instance field.
 */
package app.ui.model;

public final class ListDescriptor extends common.ListVariant {
    public static final ListDescriptor instance = new ListDescriptor();
}
