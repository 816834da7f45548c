// Stand-in for the game that loads the mod (see README): one single-player game, with Forge's event bus.
package host;

import com.meldero.throwing_dynamite.LogicThrowingDynamite;
import com.meldero.throwing_dynamite.Throwingdynamite;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Game {
    private final List<Method> handlers = new ArrayList<>();
    public final Player player = new Player(new ServerLevel());

    public Game() {
        new Throwingdynamite();
        for (Method method : LogicThrowingDynamite.class.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(method);
        }
        player.mainHand = new Items.ItemStack(Items.f_41996_, 64);
        player.offHand = new Items.ItemStack(Items.f_42409_, 1);
        player.eyeHeight = 1.62;
        player.look = new Vec3(0, 0, 1);
        Minecraft.m_91087_().f_91074_ = player;
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        for (String ticks : args) {
            game.press(new PlayerInteractEvent.RightClickItem(game.player, InteractionHand.MAIN_HAND),
                    Integer.parseInt(ticks));
        }
    }

    public boolean post(Event event) throws Exception {
        for (Method handler : handlers) {
            // Unlike Forge's bus, later handlers still run once the event is canceled.
            if (handler.getParameterTypes()[0].isInstance(event)) handler.invoke(null, event);
        }
        return event.isCanceled();
    }

    public void tick() throws Exception {
        // Only END is posted; Forge posts START and END every tick.
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        player.m_36335_().tick();
    }

    public void press(PlayerInteractEvent click, int ticks) throws Exception {
        List<String> records = player.m_9236_().records;
        var entities = player.m_9236_().entities;
        int recorded = records.size(), added = entities.size();
        Minecraft.KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        use.down = true;
        System.out.println("held " + ticks + " ticks" + (post(click) ? ", click canceled" : ""));
        for (int i = 0; i < ticks; i++) tick();
        use.down = false;
        tick();
        records.subList(recorded, records.size()).forEach(System.out::println);
        entities.subList(added, entities.size()).forEach(System.out::println);
        System.out.println("main hand " + player.mainHand + ", off hand " + player.offHand + ", cooldown "
                + player.m_36335_().ticks);
    }
}
