// Stand-in for the game's render matrix stack: only passed on.
package com.mojang.blaze3d.matrix;

public class MatrixStack {}
