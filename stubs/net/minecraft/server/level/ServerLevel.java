// Stand-in for the game's server level: records the particles sent.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        records.add(count + " particles " + particle);
    }
}
