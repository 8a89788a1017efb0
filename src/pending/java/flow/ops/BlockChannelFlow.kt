/*
 * Channel-backed flow holding a block that sends into a channel; context, capacity and overflow
 * policy pass unchanged to the ChannelFlow base.
 */
package flow.ops

import channel.SendChannel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
open class BlockChannelFlow<T>(val block: suspend SendChannel<T>.() -> Unit, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Prefixes the base description with the block.
     */
    override fun toString(): String {
        return "block[" + this.block + "] -> " + super.toString()
    }
}
