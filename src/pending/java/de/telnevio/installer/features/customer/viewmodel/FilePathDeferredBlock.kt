package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.domain.file.entity.ContentUriType
import java.io.File
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import app.apierror.Resource

/** Load the file path from the Uri. */
internal suspend fun filePathDeferredBlock(
    viewModel: CustomerCreationRoofDetailViewModel,
    fileUri: String
): String? =
    viewModel.imageUploader.source
        .getFile(fileUri, ContentUriType.Image)
        .filterIsInstance<Resource.Success<Any>>()
        .firstOrNull()
        ?.let {
            (it.value as File?)?.absolutePath
        }
