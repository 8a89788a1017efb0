/*
 * Contract that resolves a content URI into a File or into its name, each as a Flow of Resource,
 * plus a suspend-style getFileSize that takes a Continuation.
 */
package app.file2;

import app.apierror.Resource;
import kotlinx.coroutines.flow.Flow;

import de.telnevio.domain.file.entity.ContentUriType;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileSource {
  Flow<Resource<File>> getFile(String uri, ContentUriType type);

  Flow<Resource<String>> getFileName(String uri);

  Object getFileSize(Continuation continuation);
}
