package app.ui.state;

/**
 * Base type of the repair case states.
 */
public abstract class RepairCaseState {}
