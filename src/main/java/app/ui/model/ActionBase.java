/*
 * Empty abstract base for action objects such as FirstAction and SecondAction.
 */
package app.ui.model;

public abstract class ActionBase {
}
