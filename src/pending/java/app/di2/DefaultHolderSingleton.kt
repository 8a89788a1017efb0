package app.di2

/**
 * Builds a DefaultHolder that always starts from the fixed argument 0.
 */
class DefaultHolderSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.constants.DefaultHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.constants.DefaultHolder {
        return app.constants.DefaultHolder(0)
    }
}
