// Stand-in for the game's start: loads the mod, then runs a "/" line as a command, any other as a frame.
package net.minecraft.client.main;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.CommandSource;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        player.health = Float.parseFloat(args[0]);
        player.maxHealth = Float.parseFloat(args[1]);
        player.foodStats.foodLevel = Integer.parseInt(args[2]);

        new fr.solrelin.skyr.Main();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        RegisterCommandsEvent commands = new RegisterCommandsEvent();
        EVENT_BUS.post(commands);

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                try {
                    commands.getDispatcher().execute(line.substring(1), new CommandSource());
                } catch (RuntimeException e) {
                    System.out.println(e.getMessage());
                }
                continue;
            }
            // ALL comes first in this enum, so its Post runs before the other elements. In Forge,
            // the Post for ALL follows every element, and a canceled ALL Pre skips them all.
            for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
                RenderGameOverlayEvent.Pre pre = new RenderGameOverlayEvent.Pre(null, type);
                EVENT_BUS.post(pre);
                if (pre.isCanceled()) {
                    System.out.println("hidden " + type);
                } else {
                    EVENT_BUS.post(new RenderGameOverlayEvent.Post(null, type));
                }
            }
        }
    }
}
