package de.telnevio.apps.android.core

import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How the configuration screens save a setting (AFCI, rapid shutdown, backup reserve, ...): the
 * device write runs only on submit, its Resource results reach the screen as DataState, and a new
 * edit drops the previous result (back to the initial state) until the next submit.
 */
class SubmittableImplTest {

    /** The device: refuses the value 1 (after a loading step), takes any other. */
    private val sent = mutableListOf<Int>()
    private fun write(value: Int): Flow<Resource<Int>> = flow {
        sent += value
        emit(Resource.Loading())
        emit(if (value == 1) Resource.Error(value = value) else Resource.Success(value))
    }

    @Suppress("UNCHECKED_CAST")
    private val mapper: (Resource<Int>) -> DataState<Int> = { ResultMapper()(it) as DataState<Int> }

    @Test
    fun writesOnlyOnSubmitAndAnEditClearsTheLastResult() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        try {
            val edited = MutableStateFlow(1)
            val submittable = SubmittableImpl(edited, scope, SharingStarted.Eagerly, DataState.Idle(), mapper, ::write)

            withTimeout(5_000) { submittable.state.first { it is DataState.Idle } }
            delay(200)
            assertTrue("nothing is written before submit", sent.isEmpty())

            submittable.submit()
            val failed = withTimeout(5_000) { submittable.state.first { it is DataState.Error } } as DataState.Error
            assertEquals(listOf(1), sent)
            // the refused value stays with the error, so the screen keeps showing it
            assertEquals(1, failed.data)

            // a new edit: the error is gone, nothing is written until the user submits again
            edited.value = 2
            withTimeout(5_000) { submittable.state.first { it is DataState.Idle } }
            delay(200)
            assertEquals(listOf(1), sent)

            submittable.submit()
            val done = withTimeout(5_000) { submittable.state.first { it is DataState.Success } }
            assertEquals(DataState.Success(2), done)
            assertEquals(listOf(1, 2), sent)
        } finally {
            scope.cancel()
        }
    }
}
