package app.dispatch2

/**
 * The plant list's state, as GetPlantsUseCase publishes it and PlantListViewModel hands it to the
 * screen: nothing asked yet, loading, or a page of plants ([PlantListState]).
 */
abstract class PlantState

/** No load has been started yet. */
object PlantListInitialState : PlantState()
