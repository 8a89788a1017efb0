package channels;

import channelutil.ChannelFactory;
import flow.ops.ChannelFlow;

import kotlinx.coroutines.channels.a_2;

public final class ChannelRepository {
    public final a_2 channel;
    public final ChannelFlow channelFlow;
    public final a_2 errorChannel;
    public final ChannelFlow errorFlow;

    public ChannelRepository() {
        // Each channel is wrapped in a flow exactly once, so every flow reads from the same
        // channel instance it is paired with.
        a_2 mainChannel = ChannelFactory.create(0, 7, null);
        this.channel = mainChannel;
        this.channelFlow = new ChannelFlow(mainChannel);
        a_2 secondChannel = ChannelFactory.create(-2, 6, null);
        this.errorChannel = secondChannel;
        this.errorFlow = new ChannelFlow(secondChannel);
    }
}
