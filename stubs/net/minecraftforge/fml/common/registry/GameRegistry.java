// Stand-in for Forge 1.12.2's GameRegistry: only its @ObjectHolder.
package net.minecraftforge.fml.common.registry;

public class GameRegistry {
    public @interface ObjectHolder {
        String value();
    }
}
