// Stand-in for the game's sounds: named after their fields.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12512_ = "f_12512_", f_12473_ = "f_12473_";
}
