package app.documentation.ui;

/**
 * Base type of {@link EmptySection} and {@link EmptyFooterSection}.
 */
public abstract class Section {
}
