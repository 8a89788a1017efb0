package provider;

import flow.Flow;

/**
 * Generic interface for key providers
 */
public interface KeyProvider {
    /**
     * @return The provided key.
     */
    Flow<String> provideKey();
}
