// Stand-in for the game's items and item stacks: items are named after their fields.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.player.Player;

public class Items {
    public record Item(String name, int maxDamage) {
        @Override
        public String toString() { return name; }
    }

    public static final Item f_41996_ = new Item("f_41996_", 0), f_42409_ = new Item("f_42409_", 64);

    public static class ItemStack {
        public final Item item;
        public int count, damage;

        public ItemStack(Item item, int count) { this.item = item; this.count = count; }
        public boolean m_150930_(Item item) { return count > 0 && this.item == item; }
        public void m_41774_(int amount) { count = Math.max(0, count - amount); }

        /**
         * Unlike the game, this skips the checks for damageable items, creative mode and
         * unbreaking.
         */
        public void m_41622_(int amount, Player player, Consumer<Player> onBroken) {
            damage += amount;
            if (damage >= item.maxDamage()) {
                m_41774_(1);
                damage = 0;
                onBroken.accept(player);
            }
        }

        @Override
        public String toString() { return count + " " + item + " damage " + damage; }
    }
}
