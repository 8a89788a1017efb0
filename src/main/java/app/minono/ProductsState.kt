package app.minono

/**
 * The product list of the service screens (failure diagnosis, repair, documentation) as
 * SelectDeviceViewModel loads it: not asked for yet, loading, ready ([ProductsReadyState]) or
 * failed ([ProductsErrorState]).
 */
sealed class ProductsState

object ProductsIdleState : ProductsState()

object ProductsLoadingState : ProductsState()
