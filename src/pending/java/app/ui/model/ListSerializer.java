/*
 * common.ListVariant with no data, shared through its static instance field.
 */
package app.ui.model;

public final class ListSerializer extends common.ListVariant {
    public static final ListSerializer instance = new ListSerializer();
}
