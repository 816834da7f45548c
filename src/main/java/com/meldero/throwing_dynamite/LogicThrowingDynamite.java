/*
 * Counts how long each player holds a right-click while the main hand matches Items.f_41996_ and
 * the off-hand matches Items.f_42409_, and turns that count into a thrown PrimedTnt or an
 * explosion in hand. The count is kept in one static map keyed by player UUID. The right-click
 * handlers create an entry at 0. onClientTick and onServerTick each add 1 per tick. tryThrow,
 * called from the PacketThrowTnt handler, removes the entry and caps the client's reported charge
 * by it. Every path that reads or writes the map holds the class lock.
 */
package com.meldero.throwing_dynamite;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "throwing_dynamite", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LogicThrowingDynamite {

    /**
     * A key being present means charging is in progress. The containsKey checks rely on this, so a
     * repeated right-click never resets a running count to 0.
     */
    private static final Map<UUID, Integer> chargeTicks = new HashMap<>();


    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        startCharging(event);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Clicking on a block does not fire RightClickItem, so charging starts here too
        startCharging(event);
    }

    /**
     * Both right-click handlers come here. The event is cancelled only when it is cancelable,
     * because RightClickItem and RightClickBlock are handled the same way.
     */
    private static synchronized void startCharging(PlayerInteractEvent event) {
        Player player = event.getEntity();

        if (player.m_36335_().m_41519_(Items.f_41996_)) {
            return;
        }
        if (player.m_21205_().m_150930_(Items.f_41996_) && player.m_21206_().m_150930_(Items.f_42409_)) {
            UUID uuid = player.m_20148_();
            if (!chargeTicks.containsKey(uuid)) {
                chargeTicks.put(uuid, 0);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0f, 1.0f);
                player.m_6672_(event.getHand());
            }
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        }
    }

    private static void performThrow(Player player, int charge) {
        Level level = player.m_9236_();
        // Returns at once when f_46443_ is true, so items are consumed and TNT is spawned only on
        // a level where that flag is false.
        if (level.f_46443_) return;
        player.m_21205_().m_41774_(1);
        player.m_21206_().m_41622_(1, player, e -> e.m_21190_(InteractionHand.OFF_HAND));

        PrimedTnt dynamite = new PrimedTnt(level, player.m_20185_(), player.m_20188_(), player.m_20189_(), player);

        float pct = Math.min(charge / 30.0f, 1.0f);

        double speed = 0.6 + (pct * 1.0);

        // The fuse argument is 80 minus charge, floored at 10. A charge of 20 gives 60, and any
        // charge of 70 or more gives 10.
        dynamite.m_32085_(Math.max(10, 80 - charge));

        Vec3 lookVec = player.m_20154_();
        dynamite.m_20334_(lookVec.f_82479_ * speed, lookVec.f_82480_ * speed + 0.3, lookVec.f_82481_ * speed);

        level.m_7967_(dynamite);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    /**
     * The charge must pass the same 5-tick minimum twice: once as sent, and again after it is
     * capped by the server's own count.
     */
    public static synchronized void tryThrow(Player player, int charge) {
        // Receives the sending player and the charge from the packet
        // Prevent throwing if data is invalid or the cooldown is active
        if (player == null || charge < 5) return;
        if (player.m_36335_().m_41519_(Items.f_41996_)) return;

        if (!player.m_21205_().m_150930_(Items.f_41996_)) return;
        if (!player.m_21206_().m_150930_(Items.f_42409_)) return;

        // The charge reported by the client cannot exceed what the server has counted
        Integer trackedCharge = chargeTicks.remove(player.m_20148_());
        // With no server entry, the client's value is used after only the first minimum check.
        // With one, the smaller value wins: a client value of 40 against a server count of 25
        // throws with 25.
        if (trackedCharge != null) {
            charge = Math.min(charge, trackedCharge);
            if (charge < 5) return;
        }

        Level level = player.m_9236_();

        // Consume the item
        // Damage tool in off-hand
        player.m_21205_().m_41774_(1);
        player.m_21206_().m_41622_(1, player, e -> e.m_21190_(InteractionHand.OFF_HAND));

        // Spawn TNT
        PrimedTnt dynamite = new PrimedTnt(level, player.m_20185_(), player.m_20188_(), player.m_20189_(), player);

        // Force fuse based on charge sent from client
        dynamite.m_32085_(Math.max(10, 80 - charge));

        // Calculate speed based on charge
        float pct = Math.min(charge / 30.0f, 1.0f);
        // The speed scales linearly up to a charge of 30. A charge of 15 gives pct 0.5 and speed
        // 1.1, and a charge of 45 is capped at pct 1.0 and speed 1.6.
        double speed = 0.6 + (pct * 1.0);

        Vec3 lookVec = player.m_20154_();
        // The extra 0.3 on the vertical component lifts the throw even when aiming level. A look
        // vector of (0, 0, 1) at full charge gives a velocity of (0, 0.3, 1.6).
        dynamite.m_20334_(lookVec.f_82479_ * speed, lookVec.f_82480_ * speed + 0.3, lookVec.f_82481_ * speed);

        level.m_7967_(dynamite);
        // This sets m_41524_ for 40 on Items.f_41996_, the same m_36335_ object and item that the
        // guard at the top of this method and startCharging test with m_41519_.
        player.m_36335_().m_41524_(Items.f_41996_, 40);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0f, 1.0f);

        System.out.println("DEBUG: Динамит успешно брошен через пакет!");
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static synchronized void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // f_91074_ is null when there is no local player, so nothing is counted.
        if (mc.f_91074_ == null) return;

        UUID uuid = mc.f_91074_.m_20148_();
        if (chargeTicks.containsKey(uuid)) {
            // When m_41519_ reports true mid-charge, the entry is dropped and no packet is sent.
            if (mc.f_91074_.m_36335_().m_41519_(Items.f_41996_)) {
                chargeTicks.remove(uuid);
                return;
            }

            // The count gains 1 for each END tick that m_90857_ stays true, so holding for 20
            // ticks sends a charge of 20.
            if (mc.f_91066_.f_92095_.m_90857_()) {
                // Continue charging
                chargeTicks.put(uuid, chargeTicks.get(uuid) + 1);
            } else {
                // Player released the right-click - send packet to server
                // The entry is removed right after sending, so one release sends exactly one
                // packet.
                ModMessages.sendToServer(new PacketThrowTnt(chargeTicks.get(uuid)));
                chargeTicks.remove(uuid);
            }
        }
    }

    /**
     * Unlike the right-click paths, this overwrites any existing count with 0.
     */
    public static synchronized void startServerCharging(Player player) {
        if (player != null) {
            chargeTicks.put(player.m_20148_(), 0);
        }
    }

    @SubscribeEvent
    public static synchronized void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // This also listens for RightClickItem, alongside onRightClickItem. Because both check
        // containsKey, only the first one to run adds the entry and plays the sound, but this one
        // always cancels a matching use.
        Player player = event.getEntity();

        // Отмена зарядки, если на предмет уже стоит КД
        if (player.m_36335_().m_41519_(Items.f_41996_)) {
            event.setCanceled(true);
            return;
        }

        if (player.m_21205_().m_150930_(Items.f_41996_) && player.m_21206_().m_150930_(Items.f_42409_)) {
            UUID uuid = player.m_20148_();
            if (!chargeTicks.containsKey(uuid)) {
                chargeTicks.put(uuid, 0);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            // This prevents items/blocks from being used while holding TNT
            // Prevent the action and report the use as handled
            event.setCancellationResult(InteractionResultHolder.m_19096_(player.m_21205_()).m_19089_());
            event.setCanceled(true);
        }
        if (player.m_36335_().m_41519_(Items.f_41996_)) {
            event.setCanceled(true); // Запрещает обычное использование итема, пока активен КД
        }
    }

    @SubscribeEvent
    public static synchronized void onServerTick(TickEvent.PlayerTickEvent event) {
        // Skipping levels whose f_46443_ is true makes this count advance only on the server side,
        // once per player tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        UUID uuid = player.m_20148_();

        if (chargeTicks.containsKey(uuid)) {
            int charge = chargeTicks.get(uuid) + 1;
            chargeTicks.put(uuid, charge);

            // Particles are spawned at counts 5, 10, 15, and so on.
            if (charge % 5 == 0) {
                ((ServerLevel) player.m_9236_()).m_8767_(
                        ParticleTypes.f_123762_,
                        player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(),
                        3, 0.1, 0.1, 0.1, 0.05
                );
            }
            // The equality test plays this higher-pitched sound once per charge.
            if (charge == 60) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0f, 1.4f);
            }
            // Removing the entry here stops the explosion from repeating on the next tick. The
            // m_41524_ call then makes the m_41519_ guards reject new charging and throws.
            if (charge >= 90) {
                // Held too long: the dynamite explodes in hand
                player.m_9236_().m_254849_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 4.0f, Level.ExplosionInteraction.TNT);
                player.m_21205_().m_41774_(1);
                player.m_36335_().m_41524_(Items.f_41996_, 40); // Вешаем задержку 2 сек (40 тиков)
                chargeTicks.remove(uuid);
                player.m_5810_();
            }
        }
    }
}
