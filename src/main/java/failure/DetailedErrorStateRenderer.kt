package failure

import app.failure.view.DetailedErrorErrorState
import app.failure.view.DetailedErrorLoadingState
import app.failure.view.DetailedErrorReadyState
import app.failure.view.DetailedErrorUiState
import app.ui.ToastUtils
import de.telnevio.installer.features.service.failure.view.DetailedErrorActivity

/**
 * Shows the state of the error detail screen: the error's code (the [errorId] asked for), name,
 * description and product, and its remedies as a numbered list; a failure as a toast.
 */
class DetailedErrorStateRenderer(val activity: DetailedErrorActivity, val errorId: Int) : (DetailedErrorUiState) -> Unit {
    override fun invoke(state: DetailedErrorUiState) {
        when (state) {
            DetailedErrorLoadingState -> activity.showLoading(true)
            is DetailedErrorReadyState -> {
                activity.showLoading(false)
                val error = state.error
                activity.binding?.run {
                    titleText.text = errorId.toString()
                    subtitle.text = error.name
                    hint.text = error.description
                    footer.text = error.productName
                }
                activity.repl.items = error.options.mapIndexed { i, option -> Pair<CharSequence, CharSequence>("${i + 1}", option) }
                activity.repl.notifyDataSetChanged()
            }
            is DetailedErrorErrorState -> {
                activity.showLoading(false)
                ToastUtils.showToast(activity, state.message)
            }
        }
    }
}
