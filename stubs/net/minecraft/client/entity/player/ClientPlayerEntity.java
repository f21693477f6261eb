// Stand-in for the game's player: health, food, UUID and a chat that prints.
package net.minecraft.client.entity.player;

import java.util.UUID;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.StringTextComponent;

public class ClientPlayerEntity {
    public float health = 20;
    public float maxHealth = 20;
    public final FoodStats foodStats = new FoodStats();
    private final UUID uuid = UUID.randomUUID();

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public void func_145747_a(StringTextComponent message, UUID sender) {
        // The sender is ignored, and nothing reaches the game's chat.
        System.out.println("chat " + message);
    }
}
