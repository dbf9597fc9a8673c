/*
 * Holds the mod's command settings as public static fields that Forge's annotation config system
 * maps into the "commands" category. The nested objects for the player nudger and inventory
 * equalizer become subcategories. When the config GUI reports a change for this mod, the event
 * handler first syncs the annotated fields and then calls updateCfgVariables. That method reloads
 * SwappingThings.modCfg and overwrites the message flag, permission level, nudger and equalizer
 * fields from it. It also rebuilds the quick-hide and mount-exclusion lists shared through
 * SwappingThings, so those readers see new values only after it runs.
 */
package ralmenia.swap_things.config;

import ralmenia.swap_things.SwappingThings;

import com.google.common.collect.Lists;

import java.util.Arrays;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Each public static field becomes one entry, with LangKey naming its GUI label and the Range
 * annotations bounding what the GUI accepts.
 */
@Config(modid = "swap_things", category="commands")
@Config.LangKey("swap_things.config.title")
public final class ModConfig {
	/**
	 * updateCfgVariables overwrites this from the "message_all_server" key in "commands.general",
	 * defaulting to false.
	 */
	@Config.LangKey("swap_things.config.msg_all_server")
	@Config.Comment({"If true will message everyone on server with commands. False it will just message the related person(s)."})
	public static Boolean st_msg_all_server = false;
	
	/**
	 * Bounded to 0..4 here, and bounded the same way when updateCfgVariables re-reads it from
	 * "permissionslevel" with default 2.
	 */
	@Config.LangKey("swap_things.config.permissionslevel")
	@Config.Comment({"Permission level needed to run commands."})
	@Config.RangeInt(min = 0, max = 4)
	public static Integer cmdSTPermissionsLevel = 2;
	
	/**
	 * The text starts with a space, and updateCfgVariables never reassigns this field.
	 */
	@Config.LangKey("swap_things.config.disconnectmsg")
	@Config.Comment({"Message to show if disconnected by /swap_things disconnectplayer command"})
	public static String disconnectMsg = " and had a PANIC moment and some how left the server.";
	
	/**
	 * Each entry must contain exactly one comma to be kept when updateCfgVariables splits it.
	 * Entries with no comma or extra commas, such as a message that itself contains a comma, are
	 * dropped.
	 */
	@Config.LangKey("swap_things.config.quickhidepossibilities")
	@Config.Comment({"List of random possible results using /swap_things quickhide command",
                     "syntax= item name, message",
                     "i.e.  = minecraft:deadbush, quick hide in these bushes!"})
	public static String[] quickHidePossibilities = new String[] {
			"minecraft:deadbush, quick hide in these bushes!",
			"minecraft:wheat, quick hide in the wheat field!",
			"minecraft:feather, quick act like a chicken!",
			"minecraft:painting, quick blend into the wall!"};
	
	/**
	 * updateCfgVariables reads a same-named entry into SwappingThings.summonMountExcludeList, not
	 * into this field.
	 */
	@Config.LangKey("swap_things.config.summonmountexcludes")
	@Config.Comment({"List of entities to exclude when getting a random mount with /swap_things summomount command",
			"syntax= entity",
			"i.e.  = minecraft:wither"})
	public static String[] summonMountExcludeList = new String[] {
			"minecraft:wither", "minecraft:ender_dragon"};
	
	/**
	 * Groups a chance and a strength for each of ten directions plus four multipliers. Chances are
	 * bounded 0..100, strengths 0.0..10.0 and multipliers 0..100. As a non-static field type, it
	 * appears as a subcategory in the annotation config.
	 */
	public static class st_PlayerNudger {
		
		@Config.LangKey("swap_things.config.playernudger.north.north_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer north_chance;
        
        @Config.LangKey("swap_things.config.playernudger.north.north_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double north_strength;
        
        @Config.LangKey("swap_things.config.playernudger.northeast.northeast_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer northeast_chance;
        
        @Config.LangKey("swap_things.config.playernudger.northeast.northeast_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double northeast_strength;
        
        @Config.LangKey("swap_things.config.playernudger.east.east_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer east_chance;
        
        @Config.LangKey("swap_things.config.playernudger.east.east_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double east_strength;
        
        @Config.LangKey("swap_things.config.playernudger.southeast.southeast_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer southeast_chance;
        
        @Config.LangKey("swap_things.config.playernudger.southeast.southeast_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double southeast_strength;
        
        @Config.LangKey("swap_things.config.playernudger.south.south_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer south_chance;
        
        @Config.LangKey("swap_things.config.playernudger.south.south_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double south_strength;
        
        @Config.LangKey("swap_things.config.playernudger.southwest.southwest_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer southwest_chance;
        
        @Config.LangKey("swap_things.config.playernudger.southwest.southwest_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double southwest_strength;
        
        @Config.LangKey("swap_things.config.playernudger.west.west_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer west_chance;
        
        @Config.LangKey("swap_things.config.playernudger.west.west_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double west_strength;
        
        @Config.LangKey("swap_things.config.playernudger.northwest.northwest_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer northwest_chance = 2;
        
        @Config.LangKey("swap_things.config.playernudger.northwest.northwest_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double northwest_strength;
        
        @Config.LangKey("swap_things.config.playernudger.up.up_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer up_chance;
        
        @Config.LangKey("swap_things.config.playernudger.up.up_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double up_strength;
        
        @Config.LangKey("swap_things.config.playernudger.down.down_chance")
		@Config.RangeInt(min = 0, max = 100)
		public Integer down_chance = 0;
        
        @Config.LangKey("swap_things.config.playernudger.down.down_strength")
        @Config.RangeDouble(min = 0, max = 10)
        public Double down_strength;
        
        @Config.LangKey("swap_things.config.playernudger.multipliers.forward_multiplier")
        @Config.RangeInt(min = 0, max = 100)
        public Integer forward_multiplier;
        
        @Config.LangKey("swap_things.config.playernudger.multipliers.backward_multiplier")
        @Config.RangeInt(min = 0, max = 100)
        public Integer backward_multiplier;
        
        @Config.LangKey("swap_things.config.playernudger.multipliers.left_multiplier")
        @Config.RangeInt(min = 0, max = 100)
        public Integer left_multiplier;
        
        @Config.LangKey("swap_things.config.playernudger.multipliers.right_multiplier")
        @Config.RangeInt(min = 0, max = 100)
        public Integer right_multiplier;
		
		/**
		 * Arguments are positional: a chance/strength pair for north, northeast, east, southeast,
		 * south, southwest, west, northwest, up and down, then the forward, backward, left and
		 * right multipliers. Adjacent arguments share types, so swapping two of them compiles
		 * without error.
		 */
		public st_PlayerNudger(Integer north_chanceArg, Double north_strengthArg, 
				Integer northeast_chanceArg, Double northeast_strengthArg,
				Integer east_chanceArg, Double east_strengthArg,
				Integer southeast_chanceArg, Double southeast_strengthArg,
				Integer south_chanceArg, Double south_strengthArg,
				Integer southwest_chanceArg, Double southwest_strengthArg,
				Integer west_chanceArg, Double west_strengthArg,
				Integer northwest_chanceArg, Double northwest_strengthArg,
				Integer up_chanceArg, Double up_strengthArg,
				Integer down_chanceArg, Double down_strengthArg,
				Integer forward_multiplierArg, Integer backward_multiplierArg, 
		        Integer left_multiplierArg, Integer right_multiplierArg) {
			
			this.north_chance = north_chanceArg;
			this.north_strength = north_strengthArg;
			
			this.northeast_chance = northeast_chanceArg;
			this.northeast_strength = northeast_strengthArg;
			
			this.east_chance = east_chanceArg;
			this.east_strength = east_strengthArg;
			
			this.southeast_chance = southeast_chanceArg;
			this.southeast_strength = southeast_strengthArg;
			
			this.south_chance = south_chanceArg;
			this.south_strength = south_strengthArg;
			
			this.southwest_chance = southwest_chanceArg;
			this.southwest_strength = southwest_strengthArg;
			
			this.west_chance = west_chanceArg;
			this.west_strength = west_strengthArg;
			
			this.northwest_chance = northwest_chanceArg;
			this.northwest_strength = northwest_strengthArg;
			
			this.up_chance = up_chanceArg;
			this.up_strength = up_strengthArg;
			
			this.down_chance = down_chanceArg;
			this.down_strength = down_strengthArg;
			
			this.forward_multiplier = forward_multiplierArg;
			this.backward_multiplier = backward_multiplierArg;
			this.left_multiplier = left_multiplierArg;
			this.right_multiplier = right_multiplierArg;
		}
	}
	
	/**
	 * Defaults give the four cardinal directions chance 4, the diagonals 2, up 1 and down 0. Every
	 * strength is 0.7 and every multiplier is 1, matching the defaults updateCfgVariables passes
	 * when it rebuilds this object.
	 */
	@Config.LangKey("swap_things.config.playernudger")
	public static st_PlayerNudger PlayerNudger = new st_PlayerNudger(4, 0.7d, 
			2, 0.7d, 
			4, 0.7d, 
			2, 0.7d, 
			4, 0.7d, 
			2, 0.7d, 
			4, 0.7d, 
			2, 0.7d, 
			1, 0.7d, 
			0, 0.7d, 
			1, 1, 1, 1);
	
	//Equalizers
	public static class st_InventoryEqualizer {
		
		/**
		 * A registry-style name, default "minecraft:deadbush", with no range or format check
		 * applied here.
		 */
		@Config.LangKey("swap_things.config.inventoryequalizer.stack_location")
		public String stack_location;
		
		/**
		 * Bounded 0..64, and default 64 in both the field initializer and the reload.
		 */
		@Config.LangKey("swap_things.config.inventoryequalizer.stack_amount")
		@Config.RangeInt(min = 0, max = 64)
		public Integer stack_amount;
		
		public st_InventoryEqualizer(String stack_locationArg, Integer stack_amountArg) {
			this.stack_location = stack_locationArg;
			this.stack_amount = stack_amountArg;
		}		
	}
	
	/**
	 * Replaced with a new instance on every updateCfgVariables call, so holders of the old
	 * reference keep stale values.
	 */
	@Config.LangKey("swap_things.config.inventoryequalizer")
	public static st_InventoryEqualizer InventoryEqualizer = new st_InventoryEqualizer("minecraft:deadbush", 64);
	
	@Mod.EventBusSubscriber(modid = "swap_things")
	private static class EventHandler {
		
		/**
		 * Inject the new values and save to the config file when the config has been changed from the GUI.
		 *
		 * @param event The event
		 */
		@SubscribeEvent
		public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event) {
			// The event fires for every mod's config screen, so the mod id check restricts the
			// work to this mod.
			if (event.getModID().equals("swap_things")) {
				// Writes GUI edits into the annotated static fields before the reload below. The
				// reload then replaces several of those fields with values read through modCfg.
				ConfigManager.sync("swap_things", Config.Type.INSTANCE);
				updateCfgVariables();
			}
		}
	}
	
	/**
	 * Resets the shared lists, reloads modCfg from disk and rebuilds the settings from it. Each
	 * Configuration getter supplies a default and, for numbers, a min and max that bound the value
	 * returned. getFloat returns a float, and multiplying by 1d widens it to double so it can box
	 * into the Double parameters. For example, 0.7f becomes 0.699999988079071, not 0.7.
	 */
	@SuppressWarnings("deprecation")
	public static void updateCfgVariables(){
		
		String[] quiHidListStr;
		
		// Fresh lists are created before parsing, so repeated calls replace earlier contents
		// instead of appending duplicates.
		SwappingThings.quiHidList = Lists.newArrayList();
		SwappingThings.summonMountExcludeList = Lists.newArrayList();
		Integer iCnt= 0;
		// Replaces the shared instance, although every setting here lives in static fields.
		SwappingThings.swConfigs = new ModConfig();
		
		// Re-reads the file so that values changed on disk since the last load are picked up by
		// the getters below.
		SwappingThings.modCfg.load();
		
		//Setup configurations from config file
		//Message all on server general
		st_msg_all_server = SwappingThings.modCfg.getBoolean("message_all_server", "commands.general", false, "");
		
		//cmd permission level
		cmdSTPermissionsLevel = SwappingThings.modCfg.getInt("permissionslevel","commands.general", 2, 0, 4, "");
		
		// The default array duplicates quickHidePossibilities, and the two must be edited together
		// to keep the same defaults.
		quiHidListStr = SwappingThings.modCfg.getStringList("quickHidePossibilities","commands", new String[] {
				"minecraft:deadbush, quick hide in these bushes!",
				"minecraft:wheat, quick hide in the wheat field!",
				"minecraft:feather, quick act like a chicken!",
				"minecraft:painting, quick blend into the wall!"}, "");
		// Parses each entry into a two-element list of item name and message.
		while(iCnt < quiHidListStr.length){
			// For example, "minecraft:wheat, quick hide in the wheat field!" splits into
			// "minecraft:wheat" and " quick hide in the wheat field!". The message keeps its
			// leading space because nothing trims either part.
			String[] tempQuickHideArray = quiHidListStr[iCnt].split(",");
			// Entries with any other number of comma-separated parts are skipped without a
			// message.
			if (tempQuickHideArray.length == 2){
				SwappingThings.quiHidList.add(Lists.<String>newArrayList(tempQuickHideArray[0], tempQuickHideArray[1]));
			}
			iCnt++;
		}
	
		// Arrays.asList returns a fixed-size list backed by the array, so calling add or remove on
		// this list throws UnsupportedOperationException.
		SwappingThings.summonMountExcludeList = Arrays.asList(SwappingThings.modCfg.getStringList("summonMountExcludeList", "commands",
				new String[] {"minecraft:wither", "minecraft:ender_dragon"}, ""));
		
		//PlayerNudger stuff
		PlayerNudger = new st_PlayerNudger(SwappingThings.modCfg.getInt("north_chance", "commands.PlayerNudger.north", 4, 0, 100, ""), 
				SwappingThings.modCfg.getFloat("north_strength", "commands.PlayerNudger.north", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("northeast_chance", "commands.PlayerNudger.northeast", 2, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("northeast_strength", "commands.PlayerNudger.northeast", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("east_chance", "commands.PlayerNudger.east", 4, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("east_strength", "commands.PlayerNudger.east", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("southeast_chance", "commands.PlayerNudger.southeast", 2, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("southeast_strength", "commands.PlayerNudger.southeast", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("south_chance", "commands.PlayerNudger.south", 4, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("south_strength", "commands.PlayerNudger.south", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("southwest_chance", "commands.PlayerNudger.southwest", 2, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("southwest_strength", "commands.PlayerNudger.southwest", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("west_chance", "commands.PlayerNudger.west", 4, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("west_strength", "commands.PlayerNudger.west", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("northwest_chance", "commands.PlayerNudger.northwest", 2, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("northwest_strength", "commands.PlayerNudger.northwest", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("up_chance", "commands.PlayerNudger.up", 1, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("up_strength", "commands.PlayerNudger.up", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("down_chance", "commands.PlayerNudger.down", 0, 0, 100, ""), 
					SwappingThings.modCfg.getFloat("down_strength", "commands.PlayerNudger.down", 0.7f, 0, 10f, "")*1d, 
					SwappingThings.modCfg.getInt("forward_multiplier", "commands.PlayerNudger.multipliers", 1, 0, 100, ""), 
					SwappingThings.modCfg.getInt("backward_multiplier", "commands.PlayerNudger.multipliers", 1, 0, 100, ""), 
					SwappingThings.modCfg.getInt("left_multiplier", "commands.PlayerNudger.multipliers", 1, 0, 100, ""), 
					SwappingThings.modCfg.getInt("right_multiplier", "commands.PlayerNudger.multipliers", 1, 0, 100, ""));
		
		//Inventory Equalizer
		InventoryEqualizer  = new st_InventoryEqualizer(
				SwappingThings.modCfg.getString("stack_location","commands.InventoryEqualizer","minecraft:deadbush", ""), 
					SwappingThings.modCfg.getInt("stack_amount","commands.InventoryEqualizer",64, 0, 64, ""));
	}
}
