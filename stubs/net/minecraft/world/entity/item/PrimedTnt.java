// Stand-in for the game's primed TNT: place, motion and fuse, no physics.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Never ticks, so unlike the game's TNT it never explodes.
 */
public class PrimedTnt {
    public final Vec3 place;
    public Vec3 motion;
    public int fuse;

    public PrimedTnt(Level level, double x, double y, double z, Player owner) { place = new Vec3(x, y, z); }
    public void m_32085_(int fuse) { this.fuse = fuse; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }

    @Override
    public String toString() { return "PrimedTnt at " + place + " motion " + motion + " fuse " + fuse; }
}
