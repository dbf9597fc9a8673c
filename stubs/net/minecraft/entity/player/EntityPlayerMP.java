// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server, with an inventory and a chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerMP extends EntityLivingBase implements ICommandSender {
    private final String name;
    public int permissionLevel;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    /** Every message this player was sent, oldest first. */
    public final List<ITextComponent> messages = new ArrayList<ITextComponent>();

    public EntityPlayerMP(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return permLevel <= permissionLevel;
    }

    /** The stand-in has no game modes: every player is in survival. */
    @Override
    public boolean func_175149_v() {
        return false;
    }

    public void func_145747_a(ITextComponent component) {
        messages.add(component);
        System.out.println("[to " + name + "] " + component.func_150260_c().replaceAll("\u00a7.", ""));
    }

    public boolean func_174820_d(int inventorySlot, ItemStack itemStackIn) {
        field_71071_by.func_70299_a(inventorySlot, itemStackIn);
        return true;
    }

    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        field_71071_by.func_70299_a(slotIn == EntityEquipmentSlot.MAINHAND ? field_71071_by.field_70461_c
                : field_71071_by.field_70462_a.size() + slotIn.func_188452_c() - 1, stack);
    }
}
