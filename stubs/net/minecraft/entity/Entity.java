// Stand-in for Minecraft 1.12.2's Entity: a position and a motion, nothing of the world around it.
package net.minecraft.entity;

public class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }
}
