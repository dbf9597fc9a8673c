package ralmenia.swap_things.commands;

import ralmenia.swap_things.config.ModConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Server command that swaps one randomly chosen inventory slot between two players. A player given
 * no argument is picked at random.
 */
public class SwapItems extends CommandBase {
	
	/**
	 * One shared generator serves every run of the command.
	 */
	public static Random rand = new Random();
	
    @Override
    public String func_71517_b() {
        return "swapitems";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/swapthings swapitems [player] [player]";
    }
    
    // Permission level comes from the config
    @Override
    public int func_82362_a() {
		return ModConfig.cmdSTPermissionsLevel;
    }
    
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
	{
		// Player-name completion is offered only for the first two arguments.
		return args.length == 1 || args.length == 2 ? func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList();
	}
    
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Initial check flags
		Boolean hasTargetOne = false;
		Boolean hasTargetTwo = false;
		// These flags stay true only while a target was chosen at random, which allows a second
		// target that repeats the first to be rerolled.
		Boolean targetOneRand = true;
		Boolean targetTwoRand = true;
		
		// 1 in 100 chance of rainbow message
		Boolean rainbowMsg = rand.nextInt(100) == 98;
		
		// Update Config Variables
		ModConfig.updateCfgVariables();
		
		// More than two arguments are rejected before any selector is resolved.
		if(args.length > 2) {
			throw new WrongUsageException(func_71518_a(sender));
		}
		
		Entity targetOne;
		Entity targetTwo;
		
		// Players not given as arguments are picked at random
		switch(args.length) {
			case 1:
				targetOne = func_184885_b(server, sender, args[0]);
				targetTwo = func_184885_b(server, sender, "@r");
				targetOneRand = false;
				break;
			case 2:
				targetOne = func_184885_b(server, sender, args[0]);
				targetTwo = func_184885_b(server, sender, args[1]);
				targetOneRand = false;
				// An explicit "@r" as the second argument still counts as random, so a repeat of
				// the first target can be rerolled.
				if(!args[1].equals("@r")) {
					targetTwoRand = false;
				}
				break;
			default:
				// With no arguments, a player running the command is always the first target.
				if(sender instanceof EntityPlayerMP) {
					targetOne = (EntityPlayerMP) sender;
				} else {
					// Sender is not a player, so pick a random one
					targetOne = func_184885_b(server, sender, "@r");
				}
				targetTwo = func_184885_b(server, sender, "@r");
				break;
		}
		
		// Ensure that the user that is targetted is a real player
		if(targetOne instanceof EntityPlayerMP) {
			
			EntityPlayerMP targetedPlayerOne = (EntityPlayerMP) targetOne;
			
			hasTargetOne = true;
			
			if(targetTwo instanceof EntityPlayerMP) {
				EntityPlayerMP targetedPlayerTwo = (EntityPlayerMP) targetTwo;
				hasTargetTwo = true;
				
				// The second target is replaced only when it was randomly chosen. An explicitly
				// named duplicate is kept, and the player's own slots get swapped.
				if(targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_() && targetTwoRand) {
					targetedPlayerTwo = ArchCommand.getNewRandomSecondTarget(targetedPlayerOne, targetedPlayerTwo, server);
				}
				
				// Both stacks are read before either slot is written, so each side receives the
				// other's original item.
				ItemStack tempItem = ItemStack.field_190927_a;
				Integer ranNum = 0;
				// This counter is reused and reset before each later retry loop.
				Integer iCnt = 0;
				
				// Get Random Index Number up to total # of spaces, with at most inventory size + 1 tries to get a non-empty slot
				do {
					// Randomly generate item ID from the player's inventory
					ranNum = rand.nextInt(targetedPlayerOne.field_71071_by.func_70302_i_());
					// Plug item into new holding location
					tempItem = targetedPlayerOne.field_71071_by.func_70301_a(ranNum);
					
					// Increment counter for max # of tries
					iCnt++;
				}
				// Retry while the picked slot is empty and tries are left
				while(tempItem == ItemStack.field_190927_a && iCnt <= targetedPlayerOne.field_71071_by.func_70302_i_());
				
				// Names of the online players
				List<String> curPlayers = Arrays.asList(server.func_71213_z());
				
				Integer ranNumPlayers = 0;
				iCnt = 0;
				
				// Pick a different online player if there is no second target
				if (!hasTargetTwo && server.func_71213_z().length > 1) {
					do {
						// Randomly generate player profile from list
						ranNumPlayers = rand.nextInt(curPlayers.size());
						// Assign second player
						targetedPlayerTwo = server.func_184103_al().func_152612_a(curPlayers.get(ranNumPlayers));
						
						// Increment counter for max # of tries
						iCnt++;
					}
					// Random player was the first target, try again
					while(targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_() && iCnt <= (curPlayers.size() * 10));
				}
				
				// The second pick draws at most size + 1 times. If every draw hits an empty slot,
				// the last empty slot is still swapped.
				ItemStack newTempItem = ItemStack.field_190927_a;
				Integer newRanNum = 0;
				iCnt = 0;
				
				// Get Random Index Number up to total # of spaces, with at most inventory size + 1 tries to get a non-empty slot
				do {
					// Randomly generate item ID from the player's inventory
					newRanNum = rand.nextInt(targetedPlayerTwo.field_71071_by.func_70302_i_());
					// Plug item into new holding location
					newTempItem = targetedPlayerTwo.field_71071_by.func_70301_a(newRanNum);
					
					// Increment counter for max # of tries
					iCnt++;
				}
				// Retry while the picked slot is empty and tries are left
				while(newTempItem == ItemStack.field_190927_a && iCnt <= targetedPlayerTwo.field_71071_by.func_70302_i_());
				
				// Map the slot index onto the main inventory or an equipment slot
				if(ranNum < targetedPlayerOne.field_71071_by.field_70462_a.size()) {
					// Indices below the main inventory size are written directly. Higher ones are
					// matched to an equipment slot by its index plus the main size minus one, and
					// an index matching no branch leaves that slot unchanged.
					targetedPlayerOne.func_174820_d(ranNum, newTempItem);
				} else if(ranNum == (EntityEquipmentSlot.FEET.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerOne.func_184201_a(EntityEquipmentSlot.FEET, newTempItem);
				} else if(ranNum == (EntityEquipmentSlot.LEGS.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerOne.func_184201_a(EntityEquipmentSlot.LEGS, newTempItem);
				} else if(ranNum == (EntityEquipmentSlot.CHEST.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerOne.func_184201_a(EntityEquipmentSlot.CHEST, newTempItem);
				} else if(ranNum == (EntityEquipmentSlot.HEAD.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerOne.func_184201_a(EntityEquipmentSlot.HEAD, newTempItem);
				} else if(ranNum == (EntityEquipmentSlot.OFFHAND.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerOne.func_184201_a(EntityEquipmentSlot.OFFHAND, newTempItem);
				}
				
				// Map the slot index onto the main inventory or an equipment slot
				if(newRanNum < targetedPlayerTwo.field_71071_by.field_70462_a.size()) {
					targetedPlayerTwo.func_174820_d(newRanNum, tempItem);
				} else if(newRanNum == (EntityEquipmentSlot.FEET.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.FEET, tempItem);
				} else if(newRanNum == (EntityEquipmentSlot.LEGS.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.LEGS, tempItem);
				} else if(newRanNum == (EntityEquipmentSlot.CHEST.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.CHEST, tempItem);
				} else if(newRanNum == (EntityEquipmentSlot.HEAD.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.HEAD, tempItem);
				} else if(newRanNum == (EntityEquipmentSlot.OFFHAND.func_188452_c() + targetedPlayerOne.field_71071_by.field_70462_a.size() - 1)) {
					targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.OFFHAND, tempItem);
				}
				
				// When both targets are the same player, only that player is messaged.
				if (targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_()) {
					// The rainbow roll is made once per run, so both players receive the same
					// style.
					if(rainbowMsg) {
						targetedPlayerOne
							.func_145747_a(ArchCommand.getRainbowizedStr("You really should organize your items better "
							+ targetedPlayerOne.func_70005_c_()
							+ ". I'll help you out this time."));
					} else {
						targetedPlayerOne
							.func_145747_a(new TextComponentString(TextFormatting.GOLD
							+ "You really should organize your items better "
							+ TextFormatting.RED
							+ targetedPlayerOne.func_70005_c_()
							+ TextFormatting.GOLD
							+ ". I'll help you out this time."));
					}
				}
				else {
					// When the targets differ, both players receive the same message.
					if(rainbowMsg) {
						targetedPlayerOne
							.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole "
							+ targetedPlayerOne.func_70005_c_()
							+ "'s item and replaced it with their own. Shame on "
							+ targetedPlayerTwo.func_70005_c_()));
						targetedPlayerTwo
							.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole "
							+ targetedPlayerOne.func_70005_c_()
							+ "'s item and replaced it with their own. Shame on "
							+ targetedPlayerTwo.func_70005_c_()));
					} else {
						targetedPlayerOne
							.func_145747_a(new TextComponentString(TextFormatting.GOLD
							+ "Oh look who stole "
							+ TextFormatting.RED
							+ targetedPlayerOne.func_70005_c_()
							+ TextFormatting.GOLD
							+ "'s item and replaced it with their own. Shame on "
							+ TextFormatting.RED
							+ targetedPlayerTwo.func_70005_c_()));
						targetedPlayerTwo
							.func_145747_a(new TextComponentString(TextFormatting.GOLD
							+ "Oh look who stole "
							+ TextFormatting.RED
							+ targetedPlayerOne.func_70005_c_()
							+ TextFormatting.GOLD
							+ "'s item and replaced it with their own. Shame on "
							+ TextFormatting.RED
							+ targetedPlayerTwo.func_70005_c_()));
					}
				}
			} else {
				throw new WrongUsageException(func_71518_a(sender));
			}
		} else {
			throw new WrongUsageException(func_71518_a(sender));
		}
		
	}
    
}
