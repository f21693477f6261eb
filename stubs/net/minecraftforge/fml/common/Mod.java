// Stand-in for the loader's mark on a mod's main class.
package net.minecraftforge.fml.common;

/**
 * No runtime retention here, unlike Forge's.
 */
public @interface Mod {
    String value();
}
