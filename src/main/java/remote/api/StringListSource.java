package remote.api;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;

import java.util.List;

/**
 * Functional interface that represents a Flow producing a list of strings.
 */
public interface StringListSource {
    /**
     * Implementations return a cold Flow; nothing is fetched until it is collected.
     */
    Flow<Resource<List<String>>> fetchStringList(String argument1, String argument2);
}
