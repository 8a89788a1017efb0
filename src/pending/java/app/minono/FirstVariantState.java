/*
 * Shared singleton subclass of VariantState that adds no fields or behavior.
 */
package app.minono;

public final class FirstVariantState extends VariantState {
    public static final FirstVariantState instance = new FirstVariantState();
}
