/*
 * Checks the mod's HUD hiding and drawing, its default config and its reload command by writing
 * config/skyr.toml, posting events on the game bus, and comparing what the stub font and chat
 * print to standard output. load builds the mod once, after deleting the config, so the defaults
 * it writes can be read back. It also fixes the shared player at 10 of 20 health and food 17. Each
 * case writes its own config before posting, so the expected output assumes the mod reads the file
 * at event time.
 */
package fr.solrelin.skyr;

import static net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.CommandSource;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
    private static final Path CONFIG = Paths.get("config/skyr.toml");
    /**
     * The same object the mod reaches through the client singleton, so values set here are the
     * ones it reads.
     */
    private static final ClientPlayerEntity PLAYER = Minecraft.func_71410_x().field_71439_g;
    private static String defaults;

    @BeforeClass
    public static void load() throws Exception {
        // Deleting first forces the mod to create the file, which defaults then captures.
        Files.deleteIfExists(CONFIG);
        new Main();
        defaults = new String(Files.readAllBytes(CONFIG));
        // 10 of 20 health gives the 50% expected below, and food 17 of 20 gives the 85%.
        PLAYER.health = 10;
        PLAYER.maxHealth = 20;
        PLAYER.foodStats.foodLevel = 17;
    }

    // Writes the config, then returns what the action printed.
    private static String run(String toml, Runnable action) throws Exception {
        // An empty string leaves an empty file, and the expected output for it is the default
        // layout.
        Files.write(CONFIG, toml.getBytes("UTF-8"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read back.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        action.run();
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    private static String frame(String toml) throws Exception {
        return run(toml, () -> {
            // The HEALTH pass is posted too, so any draw on it would show up as extra output; the
            // expected strings allow drawing only on the ALL pass.
            EVENT_BUS.post(new RenderGameOverlayEvent.Post(null, HEALTH));
            EVENT_BUS.post(new RenderGameOverlayEvent.Post(null, ALL));
        });
    }

    private static boolean hidden(String toml, RenderGameOverlayEvent.ElementType type) throws Exception {
        // The event object is kept so its cancel flag can be read after the listeners run.
        RenderGameOverlayEvent.Pre event = new RenderGameOverlayEvent.Pre(null, type);
        run(toml, () -> EVENT_BUS.post(event));
        return event.isCanceled();
    }

    @Test
    public void writesDefaultsWhenAbsent() {
        // (?s) lets .* cross newlines, so this only checks that the three snippets appear in this
        // order somewhere in the file.
        assertTrue(defaults.matches("(?s).*\"Hunger render\" = true.*\\[hunger].*top = 200.*"));
    }

    @Test
    public void hidesOnlyElementsSetToFalse() throws Exception {
        String[] keys = {"Health", "Hunger", "Level bar", "Inventory bar", "Crosshair"};
        RenderGameOverlayEvent.ElementType[] types = {HEALTH, FOOD, EXPERIENCE, HOTBAR, CROSSHAIRS};
        for (int i = 0; i < keys.length; i++) {
            // Each element must be hidden by its own false key and shown when the config is empty.
            assertTrue(keys[i], hidden("\"" + keys[i] + " render\" = false", types[i]));
            assertFalse(keys[i], hidden("", types[i]));
        }
        // A key for one element must not hide another.
        assertFalse(hidden("\"Health render\" = false", FOOD));
    }

    @Test
    public void drawsHealthAndHungerOnTheAllPass() throws Exception {
        assertEquals("draw (150,150) #FFFFFF Health: 50%\ndraw (150,200) #FFFFFF Hunger: 85%\n", frame(""));
        // The inline table sets hunger's position and color, and health.status = false drops the
        // health line.
        assertEquals("draw (5,6) #00FF00 Hunger: 85%\n",
                frame("health.status = false\nhunger = {left = 5, top = 6, color = \"#00FF00\"}"));
        // An unparsed color such as red falls back to white at the default position.
        assertEquals("draw (150,200) #FFFFFF Hunger: 85%\n", frame("health.status = false\nhunger.color = \"red\""));
    }

    @Test
    public void drawsTextZonesWhoseStatusIsTrue() throws Exception {
        // Only zones with status true draw; text.2 is present but off.
        assertEquals("draw (10,20) #FF0000 Hello\n", frame("health.status = false\nhunger.status = false\n"
                + "[text.1]\nstatus = true\ntext = \"Hello\"\nleft = 10\ntop = 20\ncolor = \"#FF0000\"\n"
                + "[text.2]\nstatus = false\ntext = \"Hidden\""));
    }

    @Test
    public void reloadListsTheEntriesInChat() throws Exception {
        RegisterCommandsEvent event = new RegisterCommandsEvent();
        EVENT_BUS.post(event);
        // The config is written before the command runs, so the reload lists this one entry.
        String printed = run("\"Hunger render\" = false",
                () -> event.getDispatcher().execute("skyr reload", new CommandSource()));
        // §6, §e, §f and §a are the game's color codes: a header, then one line per entry,
        // formatted as key = value.
        assertEquals("chat \u00a76Configuration TOML recharg\u00e9e :\nchat \u00a7eHunger render \u00a7f= \u00a7afalse\n", printed);
    }
}
