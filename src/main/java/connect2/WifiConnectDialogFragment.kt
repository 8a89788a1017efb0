/*
 * Dialog showing one line of text taken from its "ssid" argument, which ConnectFragment sets
 * before show(); when the argument is missing the text is empty. The binding exists from
 * onCreateView until onDestroyView, where it is cleared.
 */
package connect2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ui.binding.LinearLayoutBinding

class WifiConnectDialogFragment : DialogFragment() {

    private var binding: LinearLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View = LinearLayoutBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.textView?.text = arguments?.getString("ssid") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
