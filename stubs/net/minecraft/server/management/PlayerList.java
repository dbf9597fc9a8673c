// Stand-in for Minecraft 1.12.2's PlayerList: the online players by name.
package net.minecraft.server.management;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    public final Map<String, EntityPlayerMP> players = new LinkedHashMap<String, EntityPlayerMP>();

    public EntityPlayerMP func_152612_a(String username) {
        return players.get(username);
    }
}
