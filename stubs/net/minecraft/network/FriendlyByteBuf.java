// Stand-in for the game's packet buffer: wraps netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public int readInt() { return source.readInt(); }
    public void writeInt(int value) { source.writeInt(value); }
}
