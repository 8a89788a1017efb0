package app.ui.state;

/**
 * Base type of the guidelines states.
 */
public abstract class GuidelinesState {}
