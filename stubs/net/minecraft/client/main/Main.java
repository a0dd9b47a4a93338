// Stand-in for the game's start.
package net.minecraft.client.main;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinAgent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.RegisterEvent;

import ru.cymenex.blatapi.client.gui.screen.BAModsHandler;
import ru.cymenex.blatapi.common.BARegistry;

public class Main {
    public static File gameDir;
    public static IEventBus modBus;
    public static RegisterGuiOverlaysEvent overlays;
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ClientLevel clientLevel;
    public static ServerPlayer player;
    public static LocalPlayer localPlayer;
    static final List<ModConfig> configs = new ArrayList<>();
    static int mouseX, mouseY;

    /**
     * Reads one command per line from standard input, skipping blank and # lines, echoing and
     * running each through act, and saves on end of input; Minecraft's Main instead parses launch
     * options and starts the client window.
     */
    public static void main(String[] args) throws Exception {
        load(new File(args.length > 0 ? args[0] : "."));
        open();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                act(line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("[?] " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        quit();
    }

    public static void load(File dir) throws Exception {
        gameDir = dir;
        if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("mixins not applied: " + MixinAgent.FAILURES);
        modBus = new EventBus();
        BARegistry.register(modBus);
        URL toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        Config mods = new TomlParser().parse(new InputStreamReader(toml.openStream()));
        for (Config m : mods.<List<Config>>get("mods"))
            System.out.println("[loader] mod " + m.get("modId") + " " + m.get("version") + " (" + m.get("displayName") + ")");
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                if (!name.contains(".mixin.")) classes.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> c : classes) {
            if (!c.isAnnotationPresent(Mod.class)) continue;
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
            c.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            configs.addAll(context.configs);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        modBus.post(new RegisterEvent());
        loadConfigs();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLClientSetupEvent());
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        modBus.post(new EntityRenderersEvent.RegisterRenderers(layers));
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(overlays = new RegisterGuiOverlaysEvent());
        for (Registry<?> r : BuiltInRegistries.ALL)
            for (ResourceLocation id : r.keySet())
                if (id.m_135827_().equals("shadow_lord")) System.out.println("[loader] registered " + r.name + " " + id);
        BAModsHandler.getMods().forEach(m -> System.out.println("[mods list] " + m));
    }

    public static void loadConfigs() throws Exception {
        for (ModConfig c : configs) c.spec().load(gameDir.toPath().resolve("config").resolve(c.fileName()));
    }

    public static void open() throws Exception {
        if (localPlayer != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        server = new MinecraftServer(new File(gameDir, "saves/world"));
        level = server.m_129783_();
        server.entityAdded = Main::track;
        server.entityRemoved = e -> {
            Entity twin = clientLevel.m_6815_(e.m_19879_());
            if (twin != null && twin != localPlayer) twin.m_146870_();
            if (!(e instanceof Player)) System.out.println("[world] removed " + describe(e));
        };
        player = new ServerPlayer(server, level, "Player");
        File dat = new File(server.worldDir, "player.dat");
        if (dat.exists()) player.m_20258_(NbtIo.read(dat));
        login();
        File saved = new File(server.worldDir, "entities.dat");
        if (saved.exists()) {
            ListTag list = NbtIo.read(saved).m_128437_("Entities", 10);
            for (int i = 0; i < list.size(); i++) {
                Entity e = EntityType.m_20645_(list.m_128728_(i), level, x -> x);
                if (e != null) level.m_7967_(e);
            }
        }
    }

    static void login() {
        clientLevel = new ClientLevel();
        clientLevel.blocks.putAll(level.blocks);
        join();
        for (Entity e : level.entities()) if (e != player) track(e);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Puts the server's player in its level and gives the client its local player. */
    static void join() {
        localPlayer = new LocalPlayer(clientLevel, "Player");
        localPlayer.m_20234_(player.m_19879_());
        localPlayer.m_20084_(player.m_20148_());
        NetworkEvent.serverPlayer = player;
        Minecraft.m_91087_().setWorld(clientLevel, localPlayer);
        level.m_7967_(player);
        clientLevel.m_7967_(localPlayer);
        syncPlayer();
    }

    static void track(Entity e) {
        if (e instanceof Player || localPlayer == null) return;
        Entity twin = e.m_6095_().m_20615_(clientLevel);
        twin.m_20234_(e.m_19879_());
        clientLevel.m_7967_(twin);
        syncTwin(e, twin);
        System.out.println("[world] added " + describe(e));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, e));
    }

    static void syncTwin(Entity e, Entity twin) {
        twin.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
        twin.m_146922_(e.m_146908_());
        twin.m_20088_().copyFrom(e.m_20088_());
    }

    static void syncPlayer() {
        localPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        localPlayer.m_146922_(player.m_146908_());
        localPlayer.m_146926_(player.m_146909_());
        localPlayer.setShiftKeyDown(player.m_6144_());
        for (InteractionHand hand : InteractionHand.values()) localPlayer.m_21008_(hand, player.m_21120_(hand).m_41777_());
        localPlayer.m_21204_().copySyncable(player.m_21204_());
    }

    /**
     * Each step ticks the server, copies positions, data and the player's state to the client
     * copies and ticks the client, in place of the packets the real game sends.
     */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            for (Entity e : level.entities()) {
                Entity twin = clientLevel.m_6815_(e.m_19879_());
                if (twin != null && twin != localPlayer) syncTwin(e, twin);
            }
            syncPlayer();
            clientLevel.tick();
        }
    }

    public static void act(String line) throws Exception {
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "spawn" -> {
                for (int i = 0; i < (a.length > 2 ? Integer.parseInt(a[2]) : 1); i++) {
                    Entity e = EntityType.m_20632_("minecraft:" + a[1]).orElseThrow(() -> new IllegalArgumentException("unknown mob " + a[1])).m_20615_(level);
                    e.m_6034_(player.m_20185_() + 3 + i, player.m_20186_(), player.m_20189_() + 3);
                    level.m_7967_(e);
                }
            }
            case "kill" -> living(a[1]).m_6469_(source(a, 2), Float.MAX_VALUE);
            case "hit" -> living(a[1]).m_6469_(source(a, 3), Float.parseFloat(a[2]));
            case "shoot" -> {
                LivingEntity shooter = living(a[1]), target = living(a[2]);
                level.m_7967_(new Arrow(level, shooter, target));
            }
            case "look" -> {
                Vec3 d = entity(a[1]).m_20191_().m_82399_().m_82546_(player.m_20299_(1));
                player.m_146922_((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
                player.m_146926_((float) Math.toDegrees(-Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
                syncPlayer();
            }
            case "tp" -> {
                player.m_6034_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                syncPlayer();
            }
            case "hold" -> {
                String id = a[1].contains(":") ? a[1] : "shadow_lord:" + a[1];
                Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
                if (item == null) throw new IllegalArgumentException("unknown item " + id);
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
                syncPlayer();
            }
            case "sneak" -> {
                player.setShiftKeyDown(a[1].equals("on"));
                syncPlayer();
            }
            case "use" -> {
                if (player.m_21205_().m_41619_()) throw new IllegalArgumentException("nothing in hand");
                System.out.println("[client] " + localPlayer.m_21205_().m_41720_().m_7203_(clientLevel, localPlayer, InteractionHand.MAIN_HAND).m_19089_());
                System.out.println("[server] " + player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
                syncPlayer();
            }
            case "place" -> {
                if (!(player.m_21205_().m_41720_() instanceof BlockItem item)) throw new IllegalArgumentException("not a block in hand");
                BlockPos pos = pos(a);
                System.out.println("[server] " + item.place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, player.m_21205_(), pos)));
                clientLevel.m_7731_(pos, level.m_8055_(pos), 3);
                System.out.println("[world] " + pos + " " + level.m_8055_(pos) + " light " + level.m_8055_(pos).m_60791_());
                syncPlayer();
            }
            case "useon" -> {
                BlockPos pos = pos(a);
                BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
                BlockState cs = clientLevel.m_8055_(pos), ss = level.m_8055_(pos);
                System.out.println("[client] " + cs.m_60734_().m_6227_(cs, clientLevel, pos, localPlayer, InteractionHand.MAIN_HAND, hit));
                System.out.println("[server] " + ss.m_60734_().m_6227_(ss, level, pos, player, InteractionHand.MAIN_HAND, hit));
                syncPlayer();
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "draw" -> draw();
            case "click", "drag", "release", "scroll" -> mouse(a);
            case "esc" -> {
                Screen screen = Minecraft.m_91087_().f_91080_;
                if (screen != null) screen.onClose();
                System.out.println("[screen] " + Minecraft.m_91087_().f_91080_);
            }
            case "tooltip" -> {
                ItemStack stack = localPlayer.m_21205_();
                if (stack.m_41619_()) throw new IllegalArgumentException("nothing in hand");
                List<Component> lines = new ArrayList<>();
                stack.m_41720_().m_7373_(stack, clientLevel, lines, TooltipFlag.f_256752_);
                System.out.println("[tooltip] " + stack.m_41786_().getString());
                lines.forEach(l -> System.out.println("[tooltip] " + l.getString()));
            }
            case "creative" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    List<String> items = tab.displayItems().stream().map(s -> BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()).toString()).toList();
                    System.out.println("[creative] " + tab.getDisplayName().getString() + " icon " + BuiltInRegistries.f_257033_.m_7981_(tab.getIconItem().m_41720_()) + " items " + items);
                }
            }
            case "info" -> info(a);
            case "relog" -> {
                MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                player.m_146870_();
                localPlayer.m_146870_();
                tick(1);
                player.revive();
                login();
            }
            case "die" -> {
                player.m_6469_(DamageSource.generic(), Float.MAX_VALUE);
                tick(1);
                ServerPlayer old = player;
                player = new ServerPlayer(server, level, "Player");
                player.m_20234_(old.m_19879_());
                player.m_20084_(old.m_20148_());
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
                old.m_146870_();
                localPlayer.m_146870_();
                level.prune();
                clientLevel.prune();
                join();
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
            }
            default -> System.out.println("[?] unknown action: " + a[0]);
        }
        level.prune();
        clientLevel.prune();
        clientLevel.particles.forEach(p -> System.out.printf(Locale.ROOT, "[particle] %s x%d at %.2f %.2f %.2f%n", p));
        clientLevel.particles.clear();
    }

    static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    static Entity entity(String id) {
        Entity e = id.equals("player") ? player : level.m_6815_(Integer.parseInt(id));
        if (e == null) throw new IllegalArgumentException("no entity " + id);
        return e;
    }

    static LivingEntity living(String id) {
        if (entity(id) instanceof LivingEntity living) return living;
        throw new IllegalArgumentException("not a living entity: " + id);
    }

    static DamageSource source(String[] a, int i) {
        return a.length > i ? DamageSource.mob(living(a[i])) : DamageSource.generic();
    }

    static void draw() {
        GuiGraphics gui = new GuiGraphics();
        GuiGraphics.FRAME.clear();
        for (Entity e : clientLevel.entities()) if (e != localPlayer) Minecraft.m_91087_().m_91290_().render(e, gui.pose(), gui.m_280091_());
        overlays.render(gui, 427, 240);
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen != null) screen.render(gui, mouseX, mouseY, 0);
        GuiGraphics.FRAME.forEach(l -> System.out.println("[frame] " + l));
    }

    static void mouse(String[] a) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) throw new IllegalArgumentException("no screen open");
        mouseX = Integer.parseInt(a[1]);
        mouseY = Integer.parseInt(a[2]);
        boolean done = switch (a[0]) {
            case "click" -> screen.mouseClicked(mouseX, mouseY, 0);
            case "drag" -> screen.mouseDragged(mouseX, mouseY, 0, 0, 0);
            case "release" -> screen.mouseReleased(mouseX, mouseY, 0);
            default -> screen.mouseScrolled(mouseX, mouseY, Double.parseDouble(a[3]));
        };
        System.out.println("[screen] " + a[0] + " " + (done ? "handled" : "ignored") + ", open: " + Minecraft.m_91087_().f_91080_);
    }

    static void info(String[] a) {
        Entity e = a.length > 1 ? entity(a[1]) : player;
        System.out.println("[info] " + describe(e));
        if (e instanceof LivingEntity living) {
            for (Attribute attr : living.m_21204_().attributes())
                System.out.println("[info]   " + BuiltInRegistries.f_256951_.m_7981_(attr) + " = " + living.m_21133_(attr));
        }
        if (e instanceof Mob mob) {
            System.out.println("[info]   target " + (mob.m_5448_() == null ? "none" : mob.m_5448_().m_19879_()) + ", goals " + mob.f_21345_.m_148105_().size() + ", target goals " + mob.f_21346_.m_148105_().size());
        }
        if (e == player) {
            System.out.println("[info]   hand " + player.m_21205_().m_41613_() + " " + player.m_21205_().m_41786_().getString());
            System.out.println("[info]   server data " + player.m_20240_(new CompoundTag()).m_128469_("ForgeCaps"));
            System.out.println("[info]   client data " + localPlayer.m_20240_(new CompoundTag()).m_128469_("ForgeCaps"));
            level.m_8895_().forEach((name, data) -> System.out.println("[info]   saved " + name + " " + data.m_7176_(new CompoundTag())));
        }
    }

    static String describe(Entity e) {
        String s = BuiltInRegistries.f_256780_.m_7981_(e.m_6095_()) + " id " + e.m_19879_() + String.format(" at %.1f %.1f %.1f", e.m_20185_(), e.m_20186_(), e.m_20189_());
        if (e instanceof LivingEntity l) s += String.format(" health %.1f/%.1f", l.m_21223_(), l.m_21233_());
        if (!e.m_19880_().isEmpty()) s += " tags " + e.m_19880_();
        if (!e.getPersistentData().m_128456_()) s += " data " + e.getPersistentData();
        return s;
    }

    public static void quit() throws Exception {
        NbtIo.write(player.m_20240_(new CompoundTag()), new File(server.worldDir, "player.dat"));
        ListTag list = new ListTag();
        for (Entity e : level.entities()) {
            CompoundTag tag = new CompoundTag();
            if (!(e instanceof Player) && e.m_20223_(tag)) list.add(tag);
        }
        CompoundTag entities = new CompoundTag();
        entities.m_128365_("Entities", list);
        NbtIo.write(entities, new File(server.worldDir, "entities.dat"));
        server.save();
        System.out.println("[game] saved and quit");
    }
}
