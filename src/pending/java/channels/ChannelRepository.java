/*
 * Creates two channels, each with suspending overflow, and exposes each one as a flow through
 * ChannelFlow.
 */
package channels;

import kotlinx.coroutines.channels.ChannelKt;
import flow.ops.ChannelFlow;

import kotlinx.coroutines.channels.Channel;

public final class ChannelRepository {
    public final Channel channel;
    public final ChannelFlow channelFlow;
    public final Channel errorChannel;
    public final ChannelFlow errorFlow;

    public ChannelRepository() {
        // Capacity 0 makes a rendezvous channel: a send suspends until a receiver takes the
        // element.
        Channel mainChannel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.channel = mainChannel;
        this.channelFlow = new ChannelFlow(mainChannel);
        // Capacity -2 is Channel.BUFFERED, a default-sized buffer; with SUSPEND, senders suspend
        // only once it is full.
        Channel secondChannel = ChannelKt.Channel(-2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.errorChannel = secondChannel;
        this.errorFlow = new ChannelFlow(secondChannel);
    }
}
