// Stand-in for the game's font: prints what it would draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    public void func_238405_a_(MatrixStack matrixStack, String text, int x, int y, int color) {
        // Prints only the low 24 color bits.
        System.out.println(String.format("draw (%d,%d) #%06X %s", x, y, color & 0xFFFFFF, text));
    }
}
