/*
 * Declares a synchronous cache clear, plus text reading by path and URL download to a File, both
 * returned as Resource flows.
 */
package app.data.file;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.domain.file.entity.ContentUriType;

import java.io.File;

import kotlin.Unit;

public interface FileRepository {
    Unit clearCache();
    Flow<Resource<String>> readText(String path);
    Flow<Resource<File>> downloadFile(String url, ContentUriType contentUriType);
}
