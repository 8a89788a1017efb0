package app.sampling;

import flows.Flow;
import flows.SuspendFlow;

import app.apierror.Resource;

import java.io.File;

/**
 * Loads float samples from a file as a flow of resources.
 */
public interface PowerSampleSource {

    SuspendFlow getDispatcher();

    Flow<Resource<Float>> loadSamples(File input);
}
