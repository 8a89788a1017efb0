/*
 * Shared singleton subclass of VariantState that adds no fields or behavior.
 */
package app.minono;

public final class SecondVariantState extends VariantState {
    public static final SecondVariantState instance = new SecondVariantState();
}
