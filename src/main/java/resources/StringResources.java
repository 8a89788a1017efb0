package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource for the Java-form composables, which hold the Composer themselves: the
 * string of a resource id (optionally formatted with arguments) in the composition's configuration.
 */
public final class StringResources {

    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** Same as {@link #stringResource(int, Composer)}. */
    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** Same as {@link #stringResource(int, Composer)}. */
    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** Same as {@link #stringResource(int, Object[], Composer)}. */
    public static String formatted(int id, Object[] formatArgs, Composer composer) {
        return stringResource(id, formatArgs, composer);
    }

    /** Same as {@link #stringResource(int, Object[], Composer)}. */
    public static String formattedStringResource(int id, Object[] formatArgs, Composer composer) {
        return stringResource(id, formatArgs, composer);
    }
}
