package app.di2

/**
 * Builds a PasswordAdapter over the password repository resolved from the scope.
 */
class PasswordAdapterFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, adapters.PasswordAdapter> {
    override fun invoke(scope: xn.a_2, params: un.a_2): adapters.PasswordAdapter {
        return adapters.PasswordAdapter(scope.b<app.device.repository.PasswordRepository>(app.device.repository.PasswordRepository::class, null))
    }
}
