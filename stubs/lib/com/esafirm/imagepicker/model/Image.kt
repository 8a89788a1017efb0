// Stands in for com.esafirm.imagepicker.model.Image of the ImagePicker library (esafirm/android-image-picker),
// which no registry here serves: only the members the app calls. A picked image: its name and the path of its file.
package com.esafirm.imagepicker.model

data class Image(val id: Long, val name: String, val path: String)
