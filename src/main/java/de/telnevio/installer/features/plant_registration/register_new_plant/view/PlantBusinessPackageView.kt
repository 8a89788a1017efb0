/*
 * Compound view that inflates a layout with two radio buttons, each with a list of device names
 * below it, and keeps exactly one chosen by hand. Button labels come from two XML attributes, and
 * device lists are filled later through setPackageDevices. Each click runs both toggle methods,
 * which set the checked and selected flags, label color and list visibility, so only the chosen
 * option's list shows.
 */
package de.telnevio.installer.features.plant_registration.register_new_plant.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import de.telnevio.installer.R

/**
 * AttributeSet is non-null, so the view expects to be inflated from XML.
 */
class PlantBusinessPackageView(context: Context,attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val radioBtnBusinessSmallPackage: RadioButton
    private val tvSmallPackageDevices: TextView

    private val radioBtnXLargeBusinessPackage: RadioButton
    private val tvXlargePackageDevices: TextView

    private val layoutSmallPackageDevices: LinearLayout
    private val layoutXlargePackageDevices: LinearLayout

    init {
        // Inflation must happen before the findViewById calls below, which look up children of
        // this layout.
        inflate(context, R.layout.view_plant_business_package, this)
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PlantBusinessPackageView)

        radioBtnBusinessSmallPackage = findViewById(R.id.radioBtnBusinessPackage1);
        tvSmallPackageDevices = findViewById(R.id.tvPackageDevices1);

        radioBtnXLargeBusinessPackage = findViewById(R.id.radioBtnBusinessPackage2);
        tvXlargePackageDevices = findViewById(R.id.tvPackageDevices2);

        layoutSmallPackageDevices = findViewById(R.id.layoutSmallPackageDevices)
        layoutXlargePackageDevices = findViewById(R.id.layoutXlargePackageDevices)

        // Indices 0 and 1 follow the attribute order in the PlantBusinessPackageView styleable; a
        // missing attribute yields null and an empty label.
        radioBtnBusinessSmallPackage.text = typedArray.getString(0)
        radioBtnXLargeBusinessPackage.text = typedArray.getString(1)


        // The small package starts selected, so its device list is visible and the other is
        // hidden.
        toggleSmallBusinessPackageSelection(true)
        toggleXlargeBusinessPackageSelection(false)

        // Both toggles run on each click, keeping exactly one button checked without relying on a
        // RadioGroup.
        radioBtnBusinessSmallPackage.setOnClickListener {
            toggleSmallBusinessPackageSelection(true)
            toggleXlargeBusinessPackageSelection(false)
            Toast.makeText(context, "Small Business Package", Toast.LENGTH_SHORT).show()
        }

        radioBtnXLargeBusinessPackage.setOnClickListener {
            toggleXlargeBusinessPackageSelection(true)
            toggleSmallBusinessPackageSelection(false)
            Toast.makeText(context, "XLarge Business Package", Toast.LENGTH_SHORT).show()
        }

        // Recycled only after both label strings are read.
        typedArray.recycle()

    }

    /**
     * Each array becomes one text with a line per entry, for example ["A", "B"] becomes "A\nB"; an
     * empty array clears the list.
     */
    fun setPackageDevices(items1 : Array<String>, items2 : Array<String>){

        val convertedItems1 = items1.joinToString("\n")
        val convertedItems2 = items2.joinToString("\n")

        tvSmallPackageDevices.text = convertedItems1
        tvXlargePackageDevices.text = convertedItems2

    }

    /**
     * isSelected drives the color check below, so it must be set before that check.
     */
    private fun toggleSmallBusinessPackageSelection(toggle : Boolean){

        radioBtnBusinessSmallPackage.isSelected = toggle
        radioBtnBusinessSmallPackage.isChecked = toggle

        // check if radio button is selected
        if (radioBtnBusinessSmallPackage.isSelected){

            radioBtnBusinessSmallPackage.setTextColor(ContextCompat.getColor(context, R.color.sma_violet))

        }else{

            radioBtnBusinessSmallPackage.setTextColor(ContextCompat.getColor(context, R.color.SMA_dark_gray))

        }

        toggleSmallPackageDevicesVisibility(toggle)

    }

    private fun toggleXlargeBusinessPackageSelection(toggle : Boolean){

        radioBtnXLargeBusinessPackage.isSelected = toggle
        radioBtnXLargeBusinessPackage.isChecked = toggle

        // check if radio button is selected
        if (radioBtnXLargeBusinessPackage.isSelected){

            radioBtnXLargeBusinessPackage.setTextColor(ContextCompat.getColor(context, R.color.sma_violet))

        }else{

            radioBtnXLargeBusinessPackage.setTextColor(ContextCompat.getColor(context, R.color.SMA_dark_gray))

        }

        toggleXlargePackageDevicesVisibility(toggle)

    }

    /**
     * GONE rather than INVISIBLE, so a hidden list takes no space in the layout.
     */
    private fun toggleSmallPackageDevicesVisibility(toggle : Boolean){

        if(toggle){
            layoutSmallPackageDevices.visibility = View.VISIBLE
        }else{
            layoutSmallPackageDevices.visibility = View.GONE
        }

    }

    private fun toggleXlargePackageDevicesVisibility(toggle : Boolean){

        if(toggle){
            layoutXlargePackageDevices.visibility = View.VISIBLE
        }else{
            layoutXlargePackageDevices.visibility = View.GONE
        }

    }


}
