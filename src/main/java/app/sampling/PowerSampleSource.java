/*
 * Loads float samples from a file as a Flow of Resource values.
 */
package app.sampling;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import java.io.File;

public interface PowerSampleSource {

    Flow getDispatcher();

    Flow<Resource<Float>> loadSamples(File input);
}
