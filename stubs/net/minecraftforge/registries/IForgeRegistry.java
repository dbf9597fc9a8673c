// Stand-in for Forge 1.12.2's IForgeRegistry; the console hands in the registry.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    void registerAll(V... values);
}
