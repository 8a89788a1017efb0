package collections;

import java.util.Arrays;
import java.util.List;

/** The list over an array (Kotlin's asList) under the name PlantPasswordState calls. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
