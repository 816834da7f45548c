// Stand-in for the game's namespaced name.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {}
