/*
 * Drives the mod's click and tick handlers through the host Game and checks what they leave in the
 * player's level and inventory: sound, particle and explosion records, thrown PrimedTnt entities,
 * hand stacks and cooldowns. Most tests call press, which holds the use key for some ticks and
 * then releases it for one more; two hold the key by hand to step in mid-charge.
 */
package com.meldero.throwing_dynamite;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import org.junit.jupiter.api.Test;

class ThrowingDynamiteTest {
    private final Game game = new Game();
    /**
     * Both lists belong to the player's level, so they collect everything the handlers add.
     */
    private final List<String> records = game.player.m_9236_().records;
    private final List<PrimedTnt> entities = game.player.m_9236_().entities;
    private final RightClickItem click = new RightClickItem(game.player, InteractionHand.MAIN_HAND);

    private long fuseSounds() {
        // The in-hand cue uses the same sound at pitch 1.4, so matching the pitch counts fuse
        // sounds only.
        return records.stream().filter("sound f_12512_ pitch 1.0"::equals).count();
    }

    private void hold(boolean down) {
        Minecraft.m_91087_().f_91066_.f_92095_.down = down;
    }

    @Test
    void heldChargeIsThrownThroughThePacket() throws Exception {
        game.press(click, 10); // both ticks count: charge 20
        assertTrue(click.isCanceled());
        assertEquals("m_19096_", click.result);
        assertEquals(InteractionHand.MAIN_HAND, game.player.using);
        assertEquals(1, entities.size());
        // The expected fuse is 80 less the charge: 80 - 20 = 60.
        assertEquals(60, entities.get(0).fuse);
        // Starts at the eye height Game sets, 1.62; the motion follows the look (0, 0, 1) with
        // some lift.
        assertEquals("(0.00, 1.62, 0.00) (0.00, 0.30, 1.27)", entities.get(0).place + " " + entities.get(0).motion);
        assertEquals("63 f_41996_ damage 0, 1 f_42409_ damage 1", game.player.mainHand + ", " + game.player.offHand);
        // Game.tick counts cooldowns down after the handlers, so the throwing tick already took
        // one off.
        assertEquals(39, game.player.m_36335_().ticks.get(Items.f_41996_));
        assertEquals(1, fuseSounds());
        assertEquals("sound f_12473_ pitch 1.0", records.get(records.size() - 1));
    }

    @Test
    void blockClickStartsChargingToo() throws Exception {
        RightClickBlock block = new RightClickBlock(game.player, InteractionHand.MAIN_HAND);
        game.press(block, 10);
        assertTrue(block.isCanceled());
        assertEquals(1, entities.size());
    }

    @Test
    void heldTooLongExplodesInHand() throws Exception {
        game.press(click, 45);
        int smoke = records.indexOf("3 particles f_123762_");
        int cue = records.indexOf("sound f_12512_ pitch 1.4");
        assertTrue(smoke >= 0 && smoke < cue);
        assertEquals("explosion 4.0 TNT at (0.00, 0.00, 0.00)", records.get(records.size() - 1));
        assertTrue(entities.isEmpty());
        assertEquals(63, game.player.mainHand.count);
        assertTrue(game.player.m_36335_().m_41519_(Items.f_41996_));
        assertNull(game.player.using);
    }

    @Test
    void serverResetCapsTheClientsCharge() throws Exception {
        game.post(click);
        hold(true);
        for (int i = 0; i < 8; i++) {
            // The server's count starts before the sixth tick, so it covers only the last three,
            // giving the charge of 6 below.
            if (i == 5) LogicThrowingDynamite.startServerCharging(game.player);
            game.tick();
        }
        hold(false);
        ModMessages.sendToServer(new PacketThrowTnt(40));
        assertEquals(80 - 6, entities.get(0).fuse);
        Minecraft.m_91087_().f_91074_ = null; // server ticks only
        for (int i = 0; i < 90; i++) game.tick();
        assertFalse(records.toString().contains("explosion"));
    }

    @Test
    void chargeUnderFiveThrowsNothing() throws Exception {
        // Two held ticks stay under a charge of five, so nothing is thrown, used or cooled down.
        game.press(click, 2);
        assertTrue(entities.isEmpty());
        assertEquals(64, game.player.mainHand.count);
        assertFalse(game.player.m_36335_().m_41519_(Items.f_41996_));
    }

    @Test
    void cooldownCancelsTheClickAndDropsTheCount() throws Exception {
        game.press(click, 10);
        RightClickItem during = new RightClickItem(game.player, InteractionHand.MAIN_HAND);
        game.press(during, 10);
        assertTrue(during.isCanceled());
        assertEquals(1, fuseSounds());
        assertEquals(1, entities.size());

        Game other = new Game();
        // A new Game makes its player the client player of the shared Minecraft, so the key and
        // ticks below act on other.
        other.post(new RightClickItem(other.player, InteractionHand.MAIN_HAND));
        hold(true);
        other.tick();
        // Two ticks later this cooldown has run out, before the key is released.
        other.player.m_36335_().m_41524_(Items.f_41996_, 2);
        for (int i = 0; i < 3; i++) other.tick();
        hold(false);
        other.tick(); // the cooldown is over, but the count was dropped: nothing is sent
        assertTrue(other.player.m_9236_().entities.isEmpty());
    }

    @Test
    void otherItemsLeaveTheClickAlone() throws Exception {
        game.player.mainHand = new Items.ItemStack(Items.f_42409_, 1);
        game.press(click, 10);
        assertFalse(click.isCanceled());
        assertTrue(records.isEmpty());
        assertTrue(entities.isEmpty());
    }
}
