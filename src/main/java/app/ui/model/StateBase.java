/*
 * Empty abstract base for state objects such as FirstState and SecondState.
 */
package app.ui.model;

public abstract class StateBase {
}
