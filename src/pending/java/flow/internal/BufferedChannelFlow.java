/*
 * Channel flow whose collection goes straight to the inherited field u, which j returns and m
 * collects. Calling g with another context, capacity or overflow policy builds a new instance over
 * the same u. The second constructor takes its defaults from a bit mask.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferedChannelFlow<T> extends kotlinx.coroutines.flow.internal.b_2<T, T> {
    public BufferedChannelFlow(int i, kotlinx.coroutines.flow.Flow flow, CoroutineContext coroutineContext, BufferOverflow bufferOverflow) {
        super(i, flow, coroutineContext, bufferOverflow);
    }

    // Set bits of mask select the default context (2), capacity (4) and overflow (8)
    public BufferedChannelFlow(kotlinx.coroutines.flow.Flow flow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int mask) {
        // Example: mask 4 keeps the given context and overflow but passes capacity -3, and mask 14
        // replaces all three with EmptyCoroutineContext, -3 and SUSPEND. Bit 1 is not read here,
        // unlike in BufferedFlowType.Defaults.
        super((mask & 4) != 0 ? -3 : capacity, flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    @Override
    public kotlinx.coroutines.flow.internal.a_2<T> g(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // The copy shares the same u, so only the context, the capacity and the overflow policy
        // differ.
        return new BufferedChannelFlow(i, this.u, coroutineContext, bufferOverflow);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<T> j() {
        return this.u;
    }

    @Override
    public Object m(kotlinx.coroutines.flow.FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object result = this.u.a(flowCollector, continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so that the caller suspends; any other
        // result from u.a becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
