package provider

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/** What a digital-twin data source call gives: the flow of the request's states and result. */
typealias Provider<T> = Flow<Resource<T>>
