/*
 * Contract for screens that request an image pick and receive the picked images.
 */
package de.telnevio.installer.base.presentation.view

import com.esafirm.imagepicker.model.Image

interface ImagePicker {

    fun onImagesPicked(images: List<Image>)

    fun requestImagePick()
}
