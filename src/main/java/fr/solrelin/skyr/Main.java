/*
 * Adjusts the in-game HUD from a TOML file at ./config/skyr.toml. The constructor writes a default
 * file when none exists. Before each vanilla HUD element is drawn, its render flag can cancel it;
 * after the full overlay, health and hunger percentages and numbered text zones are drawn at
 * configured positions and colors, and a /skyr reload command lists the file's top-level entries
 * in chat. No config is cached: every handler builds, loads and closes its own
 * CommentedFileConfig, so edits to the file show on the next frame, and a key missing from the
 * file falls back to the default passed to getOrElse.
 */
package fr.solrelin.skyr;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.io.File;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("skyr")
public class Main {
    public static final String MODID = "skyr";
    /**
     * Relative path, resolved against the game's working directory; every handler reads this same
     * file.
     */
    private static final File CONFIG_FILE = new File("./config/skyr.toml");

    public Main() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Registering the instance on the Forge bus is what lets the @SubscribeEvent methods below
        // receive overlay and command events; the mod bus above only carries setup.
        MinecraftForge.EVENT_BUS.register(this);
        // Runs in the constructor so the default file exists before the first overlay event reads
        // it.
        createDefaultConfig();
    }

    private void setup(final FMLCommonSetupEvent event) {}

    private void createDefaultConfig() {
        // An existing file is never rewritten or merged, so a file lacking some of these keys
        // keeps relying on the getOrElse defaults in the handlers.
        if (!CONFIG_FILE.exists()) {
            try {
                // mkdirs creates the config directory when needed; its false result when the
                // directory already exists is ignored.
                CONFIG_FILE.getParentFile().mkdirs();
                CONFIG_FILE.createNewFile();

                CommentedFileConfig config =
                        CommentedFileConfig.builder(CONFIG_FILE, TomlFormat.instance()).build();

                // Santé
                config.set("health.status", true);
                // Dotted paths are split by the config library, so these keys become fields of a
                // "health" table, while the render flags below contain spaces and no dots and stay
                // top-level keys.
                config.set("health.id", 1);
                config.set("health.top", 150);
                config.set("health.left", 150);
                config.set("health.color", "#FFFFFF");
                config.set("health.size", 15);

                // Faim
                config.set("hunger.status", true);
                config.set("hunger.id", 2);
                config.set("hunger.top", 200);
                config.set("hunger.left", 150);
                config.set("hunger.color", "#FFFFFF");
                config.set("hunger.size", 15);

                //Rendu GUI
                config.set("Health render", true);
                config.set("Hunger render", true);
                config.set("Level bar render", true);
                config.set("Inventory bar render", true);
                config.set("Crosshair render", true);

                config.save();
            } catch (Exception e) {
                // A failure is only printed; construction continues without a file.
                e.printStackTrace();
            }
        }
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
        CommentedFileConfig config =
                CommentedFileConfig.builder(CONFIG_FILE, TomlFormat.instance()).build();
        config.load();

        // Cancelling the Pre event skips vanilla drawing of that one element, and a missing flag
        // defaults to true so the element stays visible. Each check also tests the event type,
        // since this handler fires once per element type.
        if (!config.getOrElse("Health render", true) &&
                event.getType() == RenderGameOverlayEvent.ElementType.HEALTH) {
            event.setCanceled(true);
        }

        if (!config.getOrElse("Hunger render", true) &&
                event.getType() == RenderGameOverlayEvent.ElementType.FOOD) {
            event.setCanceled(true);
        }

        if (!config.getOrElse("Level bar render", true) &&
                event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            event.setCanceled(true);
        }

        if (!config.getOrElse("Inventory bar render", true) &&
                event.getType() == RenderGameOverlayEvent.ElementType.HOTBAR) {
            event.setCanceled(true);
        }

        if (!config.getOrElse("Crosshair render", true) &&
                event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            event.setCanceled(true);
        }

        config.close();
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        MatrixStack matrixStack = event.getMatrixStack();
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;

        // Post fires for every element type; restricting to ALL draws the text once per frame
        // instead of once per element.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            CommentedFileConfig config =
                    CommentedFileConfig.builder(CONFIG_FILE, TomlFormat.instance()).build();
            config.load();

            // Barre de vie
            if (config.getOrElse("health.status", true)) {
                // Ratio of the two values times 100, in float: 7 and 20 give 35, shown as "Health:
                // 35%" because %.0f rounds to no decimals and %% prints a literal percent sign.
                float healthPercent = (mc.field_71439_g.func_110143_aJ() / mc.field_71439_g.func_110138_aP() * 100);
                String healthText = String.format("Health: %.0f%%", healthPercent);

                int x = config.getOrElse("health.left", 150);
                int y = config.getOrElse("health.top", 150);
                int color = decodeColor(config.getOrElse("health.color", "#FFFFFF"));

                font.func_238405_a_(matrixStack, healthText, x, y, color);
            }

            // Barre de faim
            if (config.getOrElse("hunger.status", true)) {
                // The cast forces float division; without it 15 / 20 would be integer 0. With the
                // cast, 15 gives 75 and "Hunger: 75%".
                float hungerPercent = ((float) mc.field_71439_g.func_71024_bL().func_75116_a() / 20 * 100);
                String hungerText = String.format("Hunger: %.0f%%", hungerPercent);

                int x = config.getOrElse("hunger.left", 150);
                int y = config.getOrElse("hunger.top", 200);
                int color = decodeColor(config.getOrElse("hunger.color", "#FFFFFF"));

                font.func_238405_a_(matrixStack, hungerText, x, y, color);
            }

            // Gestion des TextZones
            for (Map.Entry<String, Object> entry : config.getOrElse("text", Config.inMemory()).valueMap().entrySet()) {
                // Each child of the "text" table is checked: a child named "3" gives
                // "text.3.status", which matches, while a child named "title" fails the digit
                // pattern and is skipped, as is any zone whose status is absent. An absent "text"
                // table yields an empty map and no zones.
                String key = "text." + entry.getKey() + ".status";

                // Si c'est une zone de texte
                if (key.matches("text\\.\\d+\\.status") && (boolean) config.getOrElse(key, false)) {
                    // Extraire l'id de la zone de texte (ex: "text.1.status" -> "text.1")
                    String prefix = key.substring(0, key.lastIndexOf("."));

                    // Charger les paramètres de la zone de texte
                    String text = config.getOrElse(prefix + ".text", "");
                    // Unset zone coordinates default to 150, 250, below the default hunger line at
                    // top 200.
                    int x = config.getOrElse(prefix + ".left", 150);
                    int y = config.getOrElse(prefix + ".top", 250);
                    int color = decodeColor(config.getOrElse(prefix + ".color", "#FFFFFF"));

                    font.func_238405_a_(matrixStack, text, x, y, color);
                }
            }

            config.close();
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers "/skyr reload", which rereads the file and echoes its contents to the player.
        event.getDispatcher().register(Commands.func_197057_a("skyr")
                .then(Commands.func_197057_a("reload").executes(context -> {
                    CommentedFileConfig config =
                            CommentedFileConfig.builder(CONFIG_FILE, TomlFormat.instance()).build();
                    config.load();

                    Minecraft mc = Minecraft.func_71410_x();
                    mc.field_71439_g.func_145747_a(
                            new StringTextComponent("\u00a76Configuration TOML recharg\u00e9e :"),
                            mc.field_71439_g.func_110124_au()
                    );
                    // Only top-level entries are listed, so the health and hunger tables each
                    // print as a single entry rather than one line per field.
                    for (Map.Entry<String, Object> entry : config.valueMap().entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        mc.field_71439_g.func_145747_a(
                                new StringTextComponent("\u00a7e" + key + " \u00a7f= \u00a7a" + value),
                                mc.field_71439_g.func_110124_au()
                        );
                    }
                    config.close();
                    // Returning 1 reports one success to the command dispatcher.
                    return 1;
                }))
        );
    }

    // A color that is not a valid number such as "#RRGGBB" is drawn white.
    private static int decodeColor(String color) {
        try {
            // getRGB includes a full alpha byte, so "#FFFFFF" becomes 0xFFFFFFFF and is drawn
            // opaque.
            return Color.decode(color).getRGB();
        } catch (NumberFormatException e) {
            return Color.WHITE.getRGB();
        }
    }
}
