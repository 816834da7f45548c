// Stand-in for Forge's right-click events; both kinds are cancelable.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) { this.player = player; this.hand = hand; }
    public Player getEntity() { return player; }
    public InteractionHand getHand() { return hand; }

    @Override
    public boolean isCancelable() { return true; }

    public static class RightClickItem extends PlayerInteractEvent {
        public String result;

        public RightClickItem(Player player, InteractionHand hand) { super(player, hand); }
        /**
         * Takes a String; Forge's takes an InteractionResult.
         */
        public void setCancellationResult(String result) { this.result = result; }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand) { super(player, hand); }
    }
}
