// Stand-in for Minecraft 1.12.2's MinecraftServer: its online players and its commands. As a command
// sender it is the console, which may run every command.
package net.minecraft.server;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;

public class MinecraftServer implements ICommandSender {
    public final Map<String, ICommand> commands = new TreeMap<String, ICommand>();
    private final PlayerList playerList = new PlayerList();

    public String[] func_71213_z() {
        return playerList.players.keySet().toArray(new String[0]);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }
}
