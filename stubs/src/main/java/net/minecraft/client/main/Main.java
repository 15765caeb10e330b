// Stand-in host for the game: loads the mod, makes a world and plays the player's part from typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public final MinecraftServer server = new MinecraftServer();
    private final Minecraft client = Minecraft.m_91087_();
    private final List<Player> players = List.of(server.localPlayer, server.player);
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /**
     * Unlike the game's client entry point, this ignores its arguments and reads typed commands
     * from standard input until "quit" or end of input, printing each runtime error instead of
     * stopping.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        Main host = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tab" -> tab();
            case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "at" -> players.forEach(p -> {
                p.x = Double.parseDouble(words[1]);
                p.y = Double.parseDouble(words[2]);
                p.z = Double.parseDouble(words[3]);
                p.facing = Direction.valueOf(words[4].toUpperCase(Locale.ROOT));
            });
            case "sneak" -> players.forEach(p -> p.sneaking = words[1].equals("on"));
            case "mode" -> players.forEach(p -> p.creative = words[1].equals("creative"));
            case "use" -> use(words.length > 3 ? new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null);
            case "type" -> openScreen().widget(EditBox.class, Integer.parseInt(words[1])).m_94144_(words.length > 2 ? line.trim().split("\\s+", 3)[2] : "");
            case "click" -> openScreen().widget(Button.class, Integer.parseInt(words[1])).press();
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    server.tick();
                }
            }
            case "look" -> look();
            case "save" -> server.save();
            case "" -> {
            }
            default -> System.out.println("[error] unknown command " + words[0]);
        }
    }

    private void tab() {
        for (CreativeModeTab tab : Registries.f_279569_.entries.values()) {
            StringBuilder items = new StringBuilder();
            tab.items.accept(new CreativeModeTab.ItemDisplayParameters(), item -> items.append(' ').append(ForgeRegistries.ITEMS.getKey(item)));
            System.out.println("[tab] " + tab.title.text() + " icon " + ForgeRegistries.ITEMS.getKey(tab.icon.get().getItem()) + " items" + items);
        }
    }

    private void give(String name, int count) {
        String[] id = name.contains(":") ? name.split(":", 2) : new String[] {"jerichomod", name};
        Item item = ForgeRegistries.ITEMS.entries.get(new ResourceLocation(id[0], id[1]));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        ItemStack stack = new ItemStack(item, Math.min(count, item.getMaxStackSize()));
        players.forEach(p -> p.mainHand = stack);
    }

    // The client side first, then the server side, each with its own level and player.
    private void use(BlockPos pos) {
        for (Player player : players) {
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            InteractionResult result = InteractionResult.PASS;
            if (pos != null) {
                BlockState state = player.level.m_8055_(pos);
                if (!player.m_6047_() || stack.isEmpty()) {
                    result = state.m_60734_().m_6227_(state, player.level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
                }
                if (result == InteractionResult.PASS && !stack.isEmpty()) {
                    result = stack.getItem().m_6225_(new UseOnContext(player.level, player, InteractionHand.MAIN_HAND, pos));
                }
            }
            if (result == InteractionResult.PASS && !stack.isEmpty()) {
                stack.getItem().m_7203_(player.level, player, InteractionHand.MAIN_HAND);
            }
        }
    }

    private Screen openScreen() {
        if (client.screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return client.screen;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void look() {
        ItemStack hand = server.localPlayer.mainHand;
        System.out.println("[hand] " + (hand.isEmpty() ? "empty" : hand.getCount() + " " + ForgeRegistries.ITEMS.getKey(hand.getItem())));
        if (client.screen != null) {
            client.screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        }
        for (Entity entity : server.level.entities) {
            System.out.println("[entity] " + ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()) + " "
                    + MinecraftServer.fmt(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
        }
        Player player = server.localPlayer;
        for (Entity entity : server.clientLevel.entities) {
            double dx = entity.m_20185_() - player.x;
            double dy = entity.m_20186_() - player.y;
            double dz = entity.m_20189_() - player.z;
            EntityRendererProvider provider = client.rendererProviders.get(entity.getType());
            if (provider != null && entity.m_6783_(dx * dx + dy * dy + dz * dz)) {
                PoseStack poseStack = new PoseStack();
                poseStack.m_85837_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                EntityRenderer renderer = renderers.computeIfAbsent(entity.getType(), type -> provider.create(new EntityRendererProvider.Context()));
                // The game's dispatcher passes the entity's yaw, the frame's partial tick and real
                // buffers; here both values are zero and the buffer source gives null.
                renderer.m_7392_(entity, 0.0F, 0.0F, poseStack, type -> null, 15728880);
            }
        }
        System.out.println("[particles] " + server.particles);
        System.out.println("[tickets] " + server.tickets);
    }
}
