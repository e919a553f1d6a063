// Stand-in for the game's client entry point with Forge's loader: loads the mod as Forge does,
// then plays the game from typed commands, one a line (README.md lists them). The optional first
// argument names the world folder.
package net.minecraft.client.main;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Main {
  private static final Minecraft minecraft = Minecraft.getInstance();
  private static final ClassLoader loader = Main.class.getClassLoader();
  private static String modId;
  private static Map<EntityType<?>, EntityRenderer<?>> renderers;
  private static ServerLevel level;
  private static ServerPlayer player;
  private static final Map<String, JsonObject> soundsFiles = new HashMap<>();

  /**
   * Unlike the game's client entry point, which opens a window, this loads the mod and starts a
   * server on the world folder given as the first argument, or world if there is none. It then
   * runs each nonblank line of standard input as a command until input ends, and stops the server.
   */
  public static void main(String[] args) throws Exception {
    System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
    List.of(Items.AIR, Enchantments.SHARPNESS); // the game's own registrations
    loadMod();
    MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
    level = server.overworld();
    minecraft.singleplayerServer = server;
    minecraft.level = new ClientLevel();
    MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
      if (!line.isBlank()) { out("> " + line.trim()); command(line.trim().split("\\s+")); }
    server.stopServer();
  }

  private static void loadMod() throws Exception {
    URL toml = loader.getResource("META-INF/mods.toml");
    Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(toml.openStream().readAllBytes()));
    modId = modIdLine.find() ? modIdLine.group(1) : null;
    Path root = Path.of(toml.toURI()).getParent().getParent();
    Class<?> modClass = null;
    for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
      Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, loader);
      if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
        modClass = type;
    }
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    modClass.getConstructor().newInstance();
    // Only classes nested in the mod class are checked for subscribers, and only those listing the
    // client side, whereas Forge finds annotated classes anywhere in the mod.
    for (Class<?> nested : modClass.getDeclaredClasses()) {
      Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
      if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
    }
    // Registry events are posted for these five registries only, in this order; Forge posts one
    // for each registry.
    for (ResourceKey<?> registry : List.of(Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.ITEM, Registries.MENU, Registries.CREATIVE_MODE_TAB))
      modBus.post(new RegisterEvent(registry));
    for (Event event : List.of(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS), new FMLCommonSetupEvent(), new FMLClientSetupEvent(),
        new EntityRenderersEvent.RegisterRenderers()))
      modBus.post(event);
    tabs().forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters()));
    renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
    ForgeRegistry.all().forEach(registry -> modIds(registry).forEach(id -> out("registered " + registry.getRegistryKey() + " " + id)));
    ModLoadingContext.get().configs.keySet().forEach(type -> out("registered config " + type));
    MenuScreens.SCREENS.keySet().forEach(type -> out("screen paired with menu " + ForgeRegistry.of(Registries.MENU).getKey(type)));
    renderers.forEach((type, renderer) -> out(renderer.getClass().getSimpleName() + " renders " + ForgeRegistries.ENTITY_TYPES.getKey(type)));
  }

  private static void command(String[] words) throws Exception {
    AbstractContainerMenu menu = player == null ? null : player.containerMenu;
    Screen screen = minecraft.screen;
    switch (words[0]) {
      case "join" -> {
        player = new ServerPlayer(level);
        player.setPos(0, 64, 0);
        level.players().add(player);
        minecraft.player = new Player(minecraft.level);
        minecraft.player.setUUID(player.getUUID());
        out("the player joins at 0 64 0");
      }
      case "village" -> {
        level.villages.add(new BlockPos(Integer.parseInt(words[1]), 64, Integer.parseInt(words[2])));
        out("a village stands at " + words[1] + " " + words[2]);
      }
      case "time", "tick" -> {
        if (words[0].equals("time"))
          level.setDayTime(Long.parseLong(words[1]));
        else
          for (int i = Integer.parseInt(words[1]); i > 0; i--)
            tick();
        out("day time " + level.getDayTime());
      }
      case "tab" -> tabs().forEach(tab -> out("tab " + ForgeRegistry.of(Registries.CREATIVE_MODE_TAB).getKey(tab) + " after " + tab.getTabsBefore()
          + ", titled '" + tab.getDisplayName().getString() + "', icon " + tab.getIconItem() + ", items " + tab.getDisplayItems()));
      case "jukebox" -> modItems().map(ItemStack::new).forEach(disc -> JukeboxSong.fromStack(level.registryAccess(), disc).map(Holder::value).ifPresent(song -> {
        out("the jukebox plays " + disc + " (stacks to " + disc.getMaxStackSize() + "): '" + song.description().getString() + "', " + song.lengthInSeconds() + " s");
        playSound(song.soundEvent().value());
      }));
      default -> {
        if (player == null)
          out("no player has joined");
        else if (words[0].equals("egg")) {
          // The afilador is created at the player's own position with no block clicked, whereas in
          // the game a spawn egg is used on a block and spawns beside it.
          ForgeSpawnEggItem egg = (ForgeSpawnEggItem) modItems().filter(ForgeSpawnEggItem.class::isInstance).findFirst().orElseThrow();
          Mob spawned = (Mob) egg.getType(new ItemStack(egg)).create(level);
          spawned.setPos(player.getX(), player.getY(), player.getZ());
          level.addFreshEntity(spawned);
          out("health " + spawned.getHealth() + " speed " + spawned.getAttributeValue(Attributes.MOVEMENT_SPEED) + " goals " + spawned.goalSelector.getAvailableGoals().size());
        } else if (words[0].matches("use|kill")) {
          Mob mob = nearestMob(level);
          if (mob == null)
            out("no afilador is here");
          else if (words[0].equals("use"))
            out("interaction " + mob.mobInteract(player, InteractionHand.MAIN_HAND));
          else
            mob.hurt(new DamageSource(player), mob.getHealth());
        } else if (menu == null || screen == null)
          out("no menu is open");
        else if (words[0].equals("put"))
          put(menu.getSlot(Integer.parseInt(words[1])), words);
        else if (words[0].equals("take")) {
          Slot slot = menu.getSlot(Integer.parseInt(words[1]));
          ItemStack taken = slot.remove(slot.getItem().getCount());
          if (slot.getItem().isEmpty())
            slot.set(ItemStack.EMPTY);
          out("took " + taken + " from slot " + slot.index);
        } else if (words[0].equals("press")) {
          // Pressing always targets the screen's first widget and then focuses it, with no mouse
          // position or button bounds checked, unlike a click in the game.
          Button button = (Button) screen.children().getFirst();
          button.onPress();
          screen.setFocused(button);
          out("pressed '" + button.getMessage().getString() + "'");
        } else if (words[0].equals("look"))
          look(screen);
      }
    }
  }

  // Player clicks as the game makes them: a placed stack must be taken, and at most the slot's limit
  // moves; a picked-up stack is removed, and an emptied slot set empty.
  private static void put(Slot slot, String[] words) {
    Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(words[2]));
    ItemStack stack = new ItemStack(item, words.length > 4 ? Integer.parseInt(words[4]) : 1);
    stack.setDamageValue(words.length > 3 ? Integer.parseInt(words[3]) : 0);
    if (item == null || !slot.mayPlace(stack) || slot.hasItem())
      out("slot " + slot.index + " does not take " + words[2]);
    else {
      slot.set(stack.split(slot.getMaxStackSize(stack)));
      out("put " + slot.getItem() + " in slot " + slot.index + (stack.isEmpty() ? "" : ", kept " + stack));
    }
  }

  private static void look(Screen screen) throws Exception {
    minecraft.player.containerMenu.slots.stream().filter(Slot::hasItem).forEach(slot -> out("slot " + slot.index + ": " + slot.getItem()));
    Mob afilador = nearestMob(minecraft.level);
    out("client afilador: cost " + afilador.getClass().getMethod("getEmeraldCostOffer").invoke(afilador)
        + ", timer " + afilador.getClass().getMethod("getSharpenTimer").invoke(afilador));
    GuiGraphics graphics = new GuiGraphics();
    screen.render(graphics, 0, 0, 0);
    out("screen " + screen.getClass().getSimpleName() + " '" + screen.getTitle().getString() + "', button focused: " + (screen.getFocused() != null));
    graphics.drawn.forEach(drawn -> out("draws " + drawn));
  }

  private static void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(level.getServer()));
    for (Entity entity : List.copyOf(level.getAllEntities())) {
      if (!entity.isRemoved())
        entity.checkDespawn();
      if (!entity.isRemoved())
        entity.tick();
    }
    if (player != null && player.containerMenu != null)
      player.containerMenu.broadcastChanges();
    List.copyOf(minecraft.level.getAllEntities()).stream().filter(Entity::isAlive).forEach(Entity::tick);
    if (minecraft.screen != null)
      minecraft.screen.tick();
    level.setDayTime(level.getDayTime() + 1);
  }

  private static Mob nearestMob(Level in) {
    return (Mob) in.getAllEntities().stream().filter(e -> e instanceof Mob && e.isAlive())
        .min(Comparator.comparingDouble(e -> Math.hypot(e.getX() - player.getX(), e.getZ() - player.getZ()))).orElse(null);
  }

  private static Stream<ResourceLocation> modIds(ForgeRegistry<?> registry) {
    return registry.getKeys().stream().filter(id -> id.getNamespace().equals(modId));
  }

  private static Stream<Item> modItems() {
    return modIds(ForgeRegistry.of(Registries.ITEM)).map(ForgeRegistries.ITEMS::getValue);
  }

  private static Stream<CreativeModeTab> tabs() {
    return modIds(ForgeRegistry.of(Registries.CREATIVE_MODE_TAB)).map(ForgeRegistry.of(Registries.CREATIVE_MODE_TAB)::getValue);
  }

  private static void out(String line) {
    System.out.println(line);
  }

  // A sound of a mod's namespace needs its entry in that mod's sounds.json, as in the game.
  public static void playSound(SoundEvent sound) {
    ResourceLocation id = sound.getLocation();
    // The sound line is printed before the lookup, so an unknown sound still shows it, followed by
    // a warning; the game only warns and plays nothing.
    out("sound " + id);
    JsonObject sounds = soundsFiles.computeIfAbsent(id.getNamespace(), namespace -> {
      InputStream in = loader.getResourceAsStream("assets/" + namespace + "/sounds.json");
      return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    });
    if (!id.getNamespace().equals("minecraft") && !sounds.has(id.getPath()))
      out("WARN Unable to play unknown soundEvent: " + id);
  }

  public static String texture(ResourceLocation texture) {
    // A missing texture only gets a note appended here; the game draws its missing-texture
    // pattern.
    return texture + (loader.getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null ? " (missing texture)" : "");
  }

  public static void appeared(Entity entity) {
    if (renderers.get(entity.getType()) instanceof MobRenderer renderer)
      out("client: " + entity + ", drawn by " + renderer.getClass().getSimpleName() + " with " + renderer.getModel().getClass().getSimpleName()
          + " and texture " + texture(renderer.getTextureLocation(entity)));
  }
}
