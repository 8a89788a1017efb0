package analytics.event;

/**
 * Supplies a piece of text.
 */
public interface TextProvider {
    String getText();
}
