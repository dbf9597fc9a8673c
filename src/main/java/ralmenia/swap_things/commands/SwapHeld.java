/*
 * Server command that exchanges the stacks two players have in hand and then messages them about
 * it. The execute method refreshes ModConfig and resolves up to two targets from names or the
 * random selector "@r". If a randomly chosen second target shares the first's name, it asks
 * ArchCommand for another. It then swaps the two stacks and sends either a gold-and-red message
 * or, rarely, an ArchCommand rainbow one. The permission level comes from
 * ModConfig.cmdSTPermissionsLevel, and tab completion suggests names for the two player arguments.
 */
package ralmenia.swap_things.commands;

import ralmenia.swap_things.config.ModConfig;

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

public class SwapHeld extends CommandBase {

	/**
	 * Static, so one generator is shared by every run of the command; in this class it only feeds
	 * the rainbow-message roll.
	 */
	public static Random rand = new Random();
	
	@Override
    public String func_71517_b() {
        return "swapheld";
    }

	@Override
    public String func_71518_a(ICommandSender sender) {
        return "/swapthings swapheld [player] [player]";
    }

	@Override
    public int func_82362_a() {
    	// Read from ModConfig each time it is asked for, not cached in this class.
    	return ModConfig.cmdSTPermissionsLevel;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
    	// The first and second arguments complete from the names returned by
    	// server.func_71213_z(); no arguments, or three or more, get an empty list.
    	return args.length == 1 || args.length == 2 ? func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList(); 
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    	
        // Initialize required variables
        Entity targetOne, targetTwo;
    	Boolean hasTargetOne = false, hasTargetTwo = false;
    	Boolean targetOneRand = true, targetTwoRand = true;
    	// nextInt(100) returns 0 to 99, so only 99 passes and the rainbow text appears in about
    	// one run in 100.
    	Boolean rainbowMsg = rand.nextInt(100) > 98;

		// Update config variables
		ModConfig.updateCfgVariables();

        // At most 2 args (two players)
        if (args.length > 2) {
            // Three or more arguments are rejected with the usage string before any target is
            // resolved.
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // Parse args and pick the two targets
        switch (args.length) {
        // With one name, that player is the first target and "@r" picks the second, so
        // targetTwoRand stays true and a reroll is still possible below.
        case 1:
        	targetOne = func_184885_b(server, sender, args[0]);
        	targetTwo = func_184885_b(server, sender, "@r");
        	targetOneRand = false;
        	break;

        case 2:
        	targetOne = func_184885_b(server, sender, args[0]);
        	targetTwo = func_184885_b(server, sender, args[1]);
        	targetOneRand = false;
        	// Only a literal "@r" keeps targetTwoRand true; any other second argument turns the
        	// reroll off, so naming the same player twice goes ahead as a self-swap.
        	if (!args[1].equals("@r")) {
        		targetTwoRand = false;
        	}
        	break;

        	// No args
        default:
        	// With no arguments, a player sender is the first target; any other sender gets a
        	// randomly selected first player.
        	if (sender instanceof EntityPlayerMP) {
        		targetOne = (EntityPlayerMP)sender;
        	} else {
        		targetOne = func_184885_b(server, sender, "@r");
        	}
        	targetTwo = func_184885_b(server, sender, "@r");
        	break;
        }

        // Both targets must be EntityPlayerMP instances; otherwise one of the else branches below
        // throws WrongUsageException with the usage string.
        if (targetOne instanceof EntityPlayerMP) {
        	EntityPlayerMP targetedPlayerOne = (EntityPlayerMP)targetOne;
        	hasTargetOne = true;
        	if (targetTwo instanceof EntityPlayerMP) {
        		EntityPlayerMP targetedPlayerTwo = (EntityPlayerMP)targetTwo;
        		hasTargetTwo = true;
        		// Names are compared with ==; on a match, and only if the second target came from
        		// "@r", ArchCommand.getNewRandomSecondTarget is given both players and the server
        		// and returns the second target to use.
        		if (targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_()) {
        			if (targetTwoRand) {
        				targetedPlayerTwo = ArchCommand.getNewRandomSecondTarget(targetedPlayerOne, targetedPlayerTwo, server);
        			} 
        		}

        		// Swap the items held in the main hand
        		ItemStack tempItem = targetedPlayerOne.field_71071_by.func_70301_a(targetedPlayerOne.field_71071_by.field_70461_c);
        		// Both stacks are read before either hand is written, so the second write still
        		// receives player one's original stack.
        		ItemStack newTempItem = targetedPlayerTwo.field_71071_by.func_70301_a(targetedPlayerTwo.field_71071_by.field_70461_c);
        		targetedPlayerOne.func_184201_a(EntityEquipmentSlot.MAINHAND, newTempItem);
        		targetedPlayerTwo.func_184201_a(EntityEquipmentSlot.MAINHAND, tempItem);

        		// This check runs after any reroll, so only a pair that still matches gets the
        		// one-player message.
        		if (targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_()) {
        			if (rainbowMsg) {
        				targetedPlayerOne.func_145747_a(ArchCommand.getRainbowizedStr("Well I guess if you really want to swap what you are holding with yourself you can go right ahead " + targetedPlayerOne.func_70005_c_() + "."));
        			} else {
        				targetedPlayerOne.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Well I guess if you really want to swap what you are holding with yourself you can go right ahead " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "."));
        			}
        		} else {
        			// Both players receive the same text, naming player one as the one robbed and
        			// player two as the one shamed.
        			if (rainbowMsg) {
        				targetedPlayerOne.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole " + targetedPlayerOne.func_70005_c_() + "'s held item and replaced it with their own. Shame on " + targetedPlayerTwo.func_70005_c_()));
        				targetedPlayerTwo.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole " + targetedPlayerOne.func_70005_c_() + "'s held item and replaced it with their own. Shame on " + targetedPlayerTwo.func_70005_c_()));
        			} else {
        				targetedPlayerOne.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Oh look who stole " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "'s held item and replaced it with their own. Shame on " + TextFormatting.RED + targetedPlayerTwo.func_70005_c_()));
        				targetedPlayerTwo.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Oh look who stole " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "'s held item and replaced it with their own. Shame on " + TextFormatting.RED + targetedPlayerTwo.func_70005_c_()));
        			}
        		}
        	} else {
        		throw new WrongUsageException(this.func_71518_a(sender));
        	}
        } else {
        	throw new WrongUsageException(this.func_71518_a(sender));
        }


    }
}
