/*
 * Declares a single operation that takes a File and returns a File.
 */
package file;

import java.io.File;

public interface FileMapper {
    File mapFileFeatures(File toBeMappedOn);
}
