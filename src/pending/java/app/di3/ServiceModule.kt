/*
 * Exposes the service module for Koin, created when the object is first accessed, together with a
 * nested definition for the webhook service.
 */
package app.di3

import de.telnevio.apps.android.api.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ServiceModule {
    // The definitions of this module are registered by ModuleDefinitions.
    val module =
        module(moduleDeclaration = ModuleDefinitions(0))

    /**
     * Because this factory is nested, code outside refers to it as
     * ServiceModule.WebhookServiceFactory. It returns ApiClient's webhook service.
     */
    object WebhookServiceFactory : Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parameters: ParametersHolder) = ApiClient.getWebhookService()
    }
}
