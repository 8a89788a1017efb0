/*
 * Turns a service method invocation into a result by building an OkHttpCall from the request
 * factory, call factory and response converter, then letting a subclass adapt it. a_3 returns the
 * call adapter's output directly. b_2 and c_2 serve suspending methods: they take the caller's
 * continuation from the last argument and await either the body or the whole Response. Each of
 * these returns either an immediate value or COROUTINE_SUSPENDED, and failures are routed back
 * through the continuation.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody

abstract class a_2<ResponseT, ReturnT>(
    @JvmField val a: RequestFactory,
    @JvmField val b: okhttp3.Call.Factory,
    @JvmField val c: Converter<ResponseBody, ResponseT>,
) : ServiceMethod<ReturnT>() {

    @Suppress("UNCHECKED_CAST")
    final override fun invoke(instance: Any?, args: Array<Any?>): ReturnT {
        // Each invocation gets its own OkHttpCall, and the unchecked cast depends on c returning a
        // ReturnT.
        return c(OkHttpCall(a, instance, args, b, c), args) as ReturnT
    }

    /**
     * Subclasses decide how the prepared call becomes the method's return value.
     */
    abstract fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class a_3<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val d: CallAdapter<ResponseT, ReturnT>,
    ) : a_2<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            return d.adapt(call)
        }
    }

    class b_2<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val d: CallAdapter<ResponseT, Call<ResponseT>>,
        @JvmField val e: Boolean,
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call1 = d.adapt(call)
            // The last argument is the caller's continuation; the result is delivered through it.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            try {
                // When e is set, the call is awaited as Call<Unit?>, which selects the await that
                // accepts a null body; otherwise the Call<Any> await is used.
                if (e) {
                    @Suppress("UNCHECKED_CAST")
                    val awaitUnit: suspend () -> Any? = { (call1 as Call<Unit?>).await() }
                    // This either returns the result at once or returns COROUTINE_SUSPENDED, in
                    // which case the result is later sent to the continuation.
                    return awaitUnit.startCoroutineUninterceptedOrReturn(continuation)
                }
                @Suppress("UNCHECKED_CAST")
                val awaitBody: suspend () -> Any? = { (call1 as Call<Any>).await() }
                return awaitBody.startCoroutineUninterceptedOrReturn(continuation)
            } catch (e1: VirtualMachineError) {
                throw e1
            } catch (e1: ThreadDeath) {
                throw e1
            } catch (e1: LinkageError) {
                throw e1
            } catch (e1: Throwable) {
                val throwSuspended: suspend () -> Any? = { e1.suspendAndThrow() }
                throwSuspended.startCoroutineUninterceptedOrReturn(continuation)
                // Returns COROUTINE_SUSPENDED so the caller waits for the exception to arrive
                // through its continuation.
                return COROUTINE_SUSPENDED
            }
        }
    }

    class c_2<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        @JvmField val d: CallAdapter<ResponseT, Call<ResponseT>>,
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun c(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call1 = d.adapt(call)
            // The last argument is the caller's continuation; the response is delivered through it.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            try {
                val awaitResponse: suspend () -> Any? = { call1.awaitResponse() }
                return awaitResponse.startCoroutineUninterceptedOrReturn(continuation)
            } catch (e1: Exception) {
                val throwSuspended: suspend () -> Any? = { e1.suspendAndThrow() }
                throwSuspended.startCoroutineUninterceptedOrReturn(continuation)
                return COROUTINE_SUSPENDED
            }
        }
    }
}
