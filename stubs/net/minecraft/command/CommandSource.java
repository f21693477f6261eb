// Stand-in for the game's command source; the mod reads nothing from it.
package net.minecraft.command;

public class CommandSource {
}
