package com.meldero.throwing_dynamite;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketThrowTnt {
    private final int charge;

    public PacketThrowTnt(int charge) {
        this.charge = charge;
    }

    public PacketThrowTnt(FriendlyByteBuf buf) {
        // Must read the same single int that toBytes writes.
        this.charge = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.charge);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The throw runs as queued work on the main thread, not on the network thread; tryThrow
        // returns early on a null sender.
        context.enqueueWork(() -> {
            // Server-side logic: Use the static helper to throw
            // Get the actual sender from the context instead of using 'Minecraft' (client only)
            LogicThrowingDynamite.tryThrow(context.getSender(), this.charge);
        });
        return true;
    }
}
