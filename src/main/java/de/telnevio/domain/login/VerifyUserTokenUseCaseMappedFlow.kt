package de.telnevio.domain.login

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Passes on the loading state of the user data, otherwise the verified token result
internal fun VerifyUserTokenUseCase.readCurrentUser(tokenResource: Resource<Unit>): Flow<Resource<Unit>> =
	userRepository.readCurrent().map { userResource ->
		when (userResource) {
			is Resource.Loading -> Resource.Loading<Unit>(null)
			is Resource.Success, is Resource.Empty, is Resource.Error -> tokenResource
		}
	}
