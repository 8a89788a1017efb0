/*
 * Runs the session check: reads the stored token once, verifies or refreshes it, then applies the
 * result to tracking and user loading.
 */
package de.telnevio.domain.login

import app.apierror.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
suspend operator fun VerifyUserTokenUseCase.invoke(): Flow<Resource<Unit>> = flow { emit(tokenRepository.get()) }
	.flatMapLatest { userToken -> verifyToken(userToken) }
	.flatMapLatest { tokenResource -> applyTokenResource(tokenResource) }
