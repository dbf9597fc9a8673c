// Stand-in for Forge 1.12.2's ConfigManager. The game's config screen is not rebuilt, so there are no
// screen edits to copy into the annotated fields and sync does nothing.
package net.minecraftforge.common.config;

public class ConfigManager {
    public static void sync(String modid, Config.Type type) {
    }
}
