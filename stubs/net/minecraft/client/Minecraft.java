// Stand-in for the game's client: its one instance, font and player.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final FontRenderer field_71466_p = new FontRenderer();
    /**
     * Never null here, unlike the game's.
     */
    public final ClientPlayerEntity field_71439_g = new ClientPlayerEntity();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
