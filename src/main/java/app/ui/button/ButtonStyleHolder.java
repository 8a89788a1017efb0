/*
 * Holds one shared ButtonStyleFactory, created when the class is initialized.
 */
package app.ui.button;

public final class ButtonStyleHolder {
    public static final ButtonStyleFactory instance = new ButtonStyleFactory();
}
