package ralmenia.swap_things;

import ralmenia.swap_things.commands.ArchCommand;
import ralmenia.swap_things.config.ModConfig;

import java.util.List;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod the game loads: it reads the config file and registers /swapthings.
 */
@Mod(modid = "swap_things")
public class SwappingThings {
	
	public static ModConfig swConfigs;
	public static Configuration modCfg;
	// Item and message pairs parsed from ModConfig.quickHidePossibilities
	public static List<List<String>> quiHidList;
	public static List<String> summonMountExcludeList;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		modCfg = new Configuration(event.getSuggestedConfigurationFile());
		ModConfig.updateCfgVariables();
		// Writes the defaults of every entry the file does not have yet
		modCfg.save();
	}
	
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		event.registerServerCommand(new ArchCommand());
	}
}
