package app.network2;

import Hm.c_2;

import app.apierror.Resource;

import plantinfo.PlantInfo;

/**
 * Stream of plant info results wrapped in Resource.
 */
public interface DataSource2 {
    c_2<Resource<PlantInfo>> observeData();
}
