// Stand-in for the command library's context; the mod reads nothing from it.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
