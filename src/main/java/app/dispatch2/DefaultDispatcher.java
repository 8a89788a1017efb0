/*
 * Single shared PlantState subclass instance exposed through INSTANCE, with no added members.
 */
package app.dispatch2;

public final class DefaultDispatcher extends PlantState {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}
