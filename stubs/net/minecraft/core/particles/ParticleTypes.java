// Stand-in for the game's particle types: named after their fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123762_ = "f_123762_";
}
