/*
 * Server command that exchanges the stacks at inventory indexes 0 to 8 between two players and
 * announces it. Its flow is the same as the held-item command. It refreshes ModConfig, rejects
 * more than two arguments and resolves targets from names or "@r". If a random second target
 * shares the first's name, ArchCommand supplies another. It then swaps the nine slots and sends a
 * gold-and-red or, rarely, a rainbow message.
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
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class SwapHotbar extends CommandBase {

	/**
	 * Shared across runs of this command; here it is only used to decide whether the rainbow
	 * message is shown.
	 */
	public static Random rand = new Random();
	
	@Override
    public String func_71517_b() {
        return "swaphotbar";
    }

	@Override
    public String func_71518_a(ICommandSender sender) {
        return "/swapthings swaphotbar [player] [player]";
    }

	@Override
    public int func_82362_a() {
    	// Taken from ModConfig each time the level is asked for.
    	return ModConfig.cmdSTPermissionsLevel;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
    	// Suggests names from server.func_71213_z() for argument one or two only; any other count
    	// yields an empty list.
    	return args.length == 1 || args.length == 2 ? func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList(); 
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    	
        // Initialize required variables
        Entity targetOne, targetTwo;
    	Boolean hasTargetOne = false, hasTargetTwo = false;
    	Boolean targetOneRand = true, targetTwoRand = true;
    	// Only a roll of 99 out of 0 to 99 passes, giving roughly a one in 100 chance of rainbow
    	// text.
    	Boolean rainbowMsg = rand.nextInt(100) > 98;

		// Update config variables
		ModConfig.updateCfgVariables();

        // At most 2 args (two players)
        if (args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // Parse args and pick the two targets
        switch (args.length) {
        // With one argument it is the first target; the second comes from "@r", which leaves
        // targetTwoRand true so a name clash can be rerolled.
        case 1:
        	targetOne = func_184885_b(server, sender, args[0]);
        	targetTwo = func_184885_b(server, sender, "@r");
        	targetOneRand = false;
        	break;

        case 2:
        	targetOne = func_184885_b(server, sender, args[0]);
        	targetTwo = func_184885_b(server, sender, args[1]);
        	targetOneRand = false;
        	// A second argument other than the literal "@r" disables the reroll, so an explicit
        	// repeat of one name swaps a player with themselves.
        	if (!args[1].equals("@r")) {
        		targetTwoRand = false;
        	}
        	break;

        	// No args
        default:
        	// With no arguments the sender is used when it is a player; otherwise "@r" also
        	// chooses the first target.
        	if (sender instanceof EntityPlayerMP) {
        		targetOne = (EntityPlayerMP)sender;
        	} else {
        		targetOne = func_184885_b(server, sender, "@r");
        	}
        	targetTwo = func_184885_b(server, sender, "@r");
        	break;
        }

        if (targetOne instanceof EntityPlayerMP) {
        	EntityPlayerMP targetedPlayerOne = (EntityPlayerMP)targetOne;
        	hasTargetOne = true;
        	if (targetTwo instanceof EntityPlayerMP) {
        		EntityPlayerMP targetedPlayerTwo = (EntityPlayerMP)targetTwo;
        		hasTargetTwo = true;
        		// The name match uses ==; a second player chosen by "@r" is replaced through
        		// ArchCommand.getNewRandomSecondTarget, while an explicitly named one is kept.
        		if (targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_()) {
        			if (targetTwoRand) {
        				targetedPlayerTwo = ArchCommand.getNewRandomSecondTarget(targetedPlayerOne, targetedPlayerTwo, server);
        			} 
        		}
        		// Swap the nine hotbar slots
        		Integer iCnt = 0;
        		// iCnt starts at 0 and the loop ends once it reaches 9, so exactly nine indexes, 0
        		// through 8, are exchanged.
        		do {
        			ItemStack targetOneItem = targetedPlayerOne.field_71071_by.func_70301_a(iCnt);
        			ItemStack targetTwoItem = targetedPlayerTwo.field_71071_by.func_70301_a(iCnt);

        			// Each index is read from both inventories before func_174820_d writes either,
        			// so neither player's original stack is overwritten before it has been copied.
        			targetedPlayerOne.func_174820_d(iCnt, targetTwoItem);
        			targetedPlayerTwo.func_174820_d(iCnt, targetOneItem);
        			iCnt++;
        		} while (iCnt < 9);

        		// Tested again after the possible reroll, so a replaced second player gets the
        		// two-player message.
        		if (targetedPlayerOne.func_70005_c_() == targetedPlayerTwo.func_70005_c_()) {
        			if (rainbowMsg) {
        				targetedPlayerOne.func_145747_a(ArchCommand.getRainbowizedStr("Well I guess if you really want to swap your hotbar with yourself you can go right ahead " + targetedPlayerOne.func_70005_c_() + "."));
        			} else {
        				targetedPlayerOne.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Well I guess if you really want to swap your hotbar with yourself you can go right ahead " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "."));
        			}
        		} else {
        			// The same text goes to both players, with player one's name as the victim and
        			// player two's as the one shamed.
        			if (rainbowMsg) {
        				targetedPlayerOne.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole " + targetedPlayerOne.func_70005_c_() + "'s hotbar and replaced it with their own. Shame on " + targetedPlayerTwo.func_70005_c_()));
        				targetedPlayerTwo.func_145747_a(ArchCommand.getRainbowizedStr("Oh look who stole " + targetedPlayerOne.func_70005_c_() + "'s hotbar and replaced it with their own. Shame on " + targetedPlayerTwo.func_70005_c_()));
        			} else {
        				targetedPlayerOne.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Oh look who stole " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "'s hotbar and replaced it with their own. Shame on " + TextFormatting.RED + targetedPlayerTwo.func_70005_c_()));
        				targetedPlayerTwo.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Oh look who stole " + TextFormatting.RED + targetedPlayerOne.func_70005_c_() + TextFormatting.GOLD + "'s hotbar and replaced it with their own. Shame on " + TextFormatting.RED + targetedPlayerTwo.func_70005_c_()));
        			}
        		}
        	} else {
        		// Reached when the second target did not resolve to an EntityPlayerMP.
        		throw new WrongUsageException(this.func_71518_a(sender));
        	}
        } else {
        	throw new WrongUsageException(this.func_71518_a(sender));
        }

    }
}
