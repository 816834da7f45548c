// Stand-in for the game's player: hands, cooldowns, place, eye height and look set by the host.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final UUID id = UUID.randomUUID();
    private final Level level;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Items.ItemStack mainHand, offHand;
    public double x, y, z, eyeHeight;
    public Vec3 look;
    public InteractionHand using;

    public Player(Level level) { this.level = level; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Items.ItemStack m_21205_() { return mainHand; }
    public Items.ItemStack m_21206_() { return offHand; }
    /**
     * Starting use here only stores the hand, and releasing only clears it, while the game's
     * player also counts use ticks and calls the item's release method.
     */
    public void m_6672_(InteractionHand hand) { using = hand; }
    public void m_21190_(InteractionHand hand) { level.records.add("broke " + hand); }
    public void m_5810_() { using = null; }
    public UUID m_20148_() { return id; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20188_() { return y + eyeHeight; }
    public double m_20189_() { return z; }
    public Vec3 m_20154_() { return look; }

    public static class ItemCooldowns {
        public final Map<Items.Item, Integer> ticks = new HashMap<>();

        public boolean m_41519_(Items.Item item) { return ticks.containsKey(item); }
        public void m_41524_(Items.Item item, int ticks) { this.ticks.put(item, ticks); }

        public void tick() {
            ticks.replaceAll((item, left) -> left - 1);
            ticks.values().removeIf(left -> left <= 0);
        }
    }
}
