// Stand-in for the game's level: keeps the entities added and records sounds and explosions as text.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Level {
    public enum ExplosionInteraction { TNT }

    public boolean f_46443_;
    public final List<PrimedTnt> entities = new ArrayList<>();
    public final List<String> records = new ArrayList<>();

    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source, float volume,
            float pitch) {
        records.add("sound " + sound + " pitch " + pitch);
    }

    public boolean m_7967_(PrimedTnt entity) { return entities.add(entity); }

    /**
     * Nothing is destroyed or returned here, while the game's explosion breaks blocks and hurts
     * entities.
     */
    public void m_254849_(Player source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        records.add("explosion " + power + " " + interaction + " at " + new Vec3(x, y, z));
    }
}
