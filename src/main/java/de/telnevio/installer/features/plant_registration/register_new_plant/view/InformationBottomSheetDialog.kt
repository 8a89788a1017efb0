/*
 * Shows a Material bottom sheet whose icon and alert block depend on the States value, with title,
 * message and optional button labels taken from the constructor. The layout is inflated in
 * onCreateView and filled in onActivityCreated. The OK button only forwards to the listener from
 * setNewButtonClickListener, while cancel and close dismiss the sheet, which runs onDismiss and
 * then the listener from setDismissListener.
 */
package de.telnevio.installer.features.plant_registration.register_new_plant.view

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R

/**
 * Bottom sheet showing a title, message and icon chosen by state. Constructor arguments and
 * listeners are not kept by the default fragment recreation, so a sheet the system recreates
 * (rotation, process restore) closes itself.
 */
class  InformationBottomSheetDialog(

    private val state: States,
    private val title: String,
    private val okButtonText: String = "",
    private val cancelButtonText: String = "",
    private val message: String,


) : BottomSheetDialogFragment() {

    /**
     * Read at click time, so it may be set before or after the sheet is shown; while null, OK
     * clicks do nothing and do not close the sheet.
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * Called after every dismissal, including those from cancel, close and a recreated sheet
     * closing itself.
     */
    private var dismissListener: onBottomSheetDismissListener? = null

    // For the system's recreation of the fragment.
    constructor() : this(States.ERROR, "", message = "")
    
   /**
    * attachToRoot is false because the fragment attaches the returned view itself.
    */
   override fun onCreateView(
       inflater: LayoutInflater, container: ViewGroup?,
       savedInstanceState: Bundle?
   ): View {
       // Inflate the layout for this fragment
       return inflater.inflate(R.layout.fragment_information_bottomsheets, container, false)
   }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        
        super.onActivityCreated(savedInstanceState)
        // A non-null bundle means this is a recreated instance built with the no-argument
        // constructor's placeholder values, so it closes instead of showing them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        // The tint is set once for every state; the when block below only swaps the drawable.
        requireView().findViewById<ImageView>(R.id.icon).imageTintList =  ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.sma_violet))

       // Only QUESTION shows the registration alert block; ERROR and QUESTION share the info icon,
       // SUCCESS uses the done icon.
       when (state) {

           States.SUCCESS -> {

               requireView().findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ico_done)
               val alertMessage = requireView().findViewById<LinearLayout>(R.id.layoutRegistrationAlert)
                   alertMessage.visibility = View.GONE

           }

           States.QUESTION -> {

               requireView().findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ico_info)
               val alertMessage = requireView().findViewById<LinearLayout>(R.id.layoutRegistrationAlert)
               alertMessage.visibility = View.VISIBLE

           }

           States.ERROR -> {

               requireView().findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ico_info)
               val alertMessage = requireView().findViewById<LinearLayout>(R.id.layoutRegistrationAlert)
               alertMessage.visibility = View.GONE

           }

       }


        // An empty label keeps the text defined in the layout, so callers may omit either label.
        if(cancelButtonText.isNotEmpty()){
            requireView().findViewById<Button>(R.id.btnCancel).text = cancelButtonText
        }

        if(okButtonText.isNotEmpty()){
            requireView().findViewById<Button>(R.id.btnOk).text = okButtonText
        }
        
        // Title and message are always applied, even when empty.
        requireView().findViewById<TextView>(R.id.tvDialogTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDialogMessage).text = message

        // On cancel, we just dismiss the bottom sheet
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss() }
        // On close, we just dismiss the bottom sheet
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dismiss() }

        // The sheet stays open after OK; the listener must call dismiss if the sheet should close.
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener { view ->
            clickListener?.onClick(view)
        }

    }

    // BottomSheet dismiss listener
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super so the sheet is already closing when the listener is told.
        dismissListener?.onDismiss()
    }

    /**
     * Must be called on the same instance that is shown; a recreated sheet starts without it.
     */
    fun setNewButtonClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

    fun setDismissListener(dismissListener: onBottomSheetDismissListener) {
        this.dismissListener = dismissListener
    }

    /**
     * Picks the icon and alert visibility in onActivityCreated.
     */
    enum class States {
        ERROR, SUCCESS, QUESTION
    }

    // listener for dismissing the bottomsheets
    interface onBottomSheetDismissListener {
        fun onDismiss()
    }




}
