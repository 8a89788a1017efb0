/*
 * ReadyState with no data, shared through its one static instance field.
 */
package app.ui.model;

public final class ItemSerializer extends ReadyState {
    public static final ItemSerializer instance = new ItemSerializer();
}
