/*
 * Koin definition that builds the remote config data source from the Android context;
 * remoteConfigModule uses it for the ScreenDependencies singleton.
 */
package app.di3

import de.telnevio.data.remoteconfig.datasource.firebase.RemoteConfigDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseRemoteConfigDefinition : Function2<Scope, ParametersHolder, RemoteConfigDataSourceImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigDataSourceImpl = RemoteConfigDataSourceImpl(scope.androidContext())
}
