package client

import app.network.error.NetworkErrorMapper

/** The [ApiConfig] the device data sources use unless given another: [NetworkErrorMapper]'s mapping. */
fun ApiConfig(): ApiConfig = NetworkErrorMapper()
