// Stand-in for the game's use result: the result is named after the method that made it.
package net.minecraft.world;

public record InteractionResultHolder<T>(String m_19089_, T object) {
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>("m_19096_", object);
    }
}
