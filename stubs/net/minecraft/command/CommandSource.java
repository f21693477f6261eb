// Stand-in for the game's command source: the player who ran the command.
package net.minecraft.command;

import net.minecraft.client.entity.player.ClientPlayerEntity;

public class CommandSource {
    private final ClientPlayerEntity player;

    public CommandSource(ClientPlayerEntity player) {
        this.player = player;
    }

    public ClientPlayerEntity func_197022_f() {
        return player;
    }
}
