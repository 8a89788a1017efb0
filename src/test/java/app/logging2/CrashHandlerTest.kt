/*
 * Sends one crash through the handler built by CrashHandlerFactory, then checks by identity that
 * the previous handler got the same thread and throwable.
 */
package app.logging2

import factory.CrashHandlerFactory
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A crash is logged and then handed on to the handler that was installed before, unchanged. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun crashGoesOnToThePreviousHandler() {
        var seen: Pair<Thread, Throwable>? = null
        val handler = CrashHandlerFactory().invoke() as CrashHandler
        // This replaces whatever previous handler the factory set, and only records the pair it
        // receives.
        handler.previousHandler = Thread.UncaughtExceptionHandler { t, e -> seen = t to e }
        val crash = IllegalStateException("boom")

        handler.uncaughtException(Thread.currentThread(), crash)

        assertSame(Thread.currentThread(), seen!!.first)
        assertSame(crash, seen!!.second)
    }
}
