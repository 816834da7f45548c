/*
 * Opens the mod's network channel and sends messages through it to the server; register must run
 * first, as sendToServer uses the channel it stores.
 */
package com.meldero.throwing_dynamite;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {

    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("throwing_dynamite", "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // PacketThrowTnt gets index 0: toBytes writes it, the buffer constructor reads it back,
        // handle runs it.
        INSTANCE.registerMessage(0, PacketThrowTnt.class, PacketThrowTnt::toBytes, PacketThrowTnt::new,
                PacketThrowTnt::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
