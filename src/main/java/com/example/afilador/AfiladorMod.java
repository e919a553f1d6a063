package com.example.afilador;

import com.example.afilador.data.ModSavedData;
import com.example.afilador.entity.ModEntities;
import com.example.afilador.entity.afilador.AfiladorEntity;
import com.example.afilador.entity.afilador.AfiladorRenderer;
import com.example.afilador.item.ModItems;
import com.example.afilador.network.ModPacketHandler;
import com.example.afilador.screen.AfiladorTradeScreen;
import com.example.afilador.screen.ModMenus;
import com.example.afilador.sound.ModSounds;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(AfiladorMod.MODID)
public class AfiladorMod {
    // Define mod id in a common place for everything to reference

    public static final String MODID = "afiladormod";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * 20 * 60 = 1200 ticks. The counter climbs to 1200 and the next tick makes the attempt, so
     * attempts are 1201 server ticks apart.
     */
    private static final int SPAWN_INTERVAL = 20*60; // check for spawn every 60 seconds (20 ticks per second)

    /**
     * Static and not saved, so it restarts at 0 whenever the server process starts.
     */
    private static int tickCounter = 0;

    /**
     * Passed as the search radius to findNearestMapStructure, which counts it in chunks.
     */
    private static final int SEARCH_RADIUS = 1000;

    /**
     * Deferred registers must be attached to the mod event bus here in the constructor, before the
     * registry events fire.
     */
    public AfiladorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // CUSTOM METHODS
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModItems.register(modEventBus);
        ModMenus.register(modEventBus);

        // Adding the tab after register(modEventBus) still works, because the deferred register
        // only creates its entries when the registry event fires.
        DeferredRegister<CreativeModeTab> C_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
        C_TAB.register(modEventBus);

        C_TAB.register("afilador_mod_tab", () -> CreativeModeTab.builder()
                .withTabsBefore(CreativeModeTabs.INGREDIENTS) // Colocarlo justo después de este tab
                .icon(() -> ModItems.AFILADOR_SPAWN_EGG.get().getDefaultInstance())
                .displayItems((parameters, output) -> {
                    ModItems.addItemsToTab(output);
                })
                .title(Component.translatable("mod.title")) // CAMBIAR EN EN LANG
                .build());
        // Register our mod's ForgeConfigSpec so that Forge can create and load the config file for us
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");
        ModPacketHandler.register();
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Client-only pairing of the trade menu type with its screen.
            MenuScreens.register(ModMenus.AFILADOR_TRADE_MENU.get(), AfiladorTradeScreen::new);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.AFILADOR_MOB.get(), AfiladorRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ServerModEvents {

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent sTickEvent)
        {
            ServerLevel level = sTickEvent.getServer().getLevel(ServerLevel.OVERWORLD);


            if (level == null || level.dimension() != ServerLevel.OVERWORLD)
                return;

            if (tickCounter < SPAWN_INTERVAL)
            {
                tickCounter++;
                return;
            }

            tickCounter = 0; // Reset the counter
            attemptSpawnAfilador(sTickEvent, level);
        }

        /**
         * Runs its checks in order and stops at the first that fails: existing Afilador, online
         * players, every third day, not already spawned that day, and daytime.
         */
        private static void attemptSpawnAfilador(TickEvent.ServerTickEvent sTickEvent, ServerLevel level)
        {
            // Get the Overworld to ensure we are storing the data in the main world
            ServerLevel overworld = sTickEvent.getServer().overworld();

            ModSavedData modWorldData = ModSavedData.get(overworld);

            // getEntity only finds loaded entities, so an Afilador in unloaded chunks counts as
            // absent here.
            AfiladorEntity currentAfilador = (AfiladorEntity) level.getEntity(modWorldData.getAfiladorUUID());

            if (currentAfilador != null)
            {
                // The Afilador has already been spawned,
                // there can only be one Afilador in the world
                LOGGER.info("--- HAS ALREADY BEEN SPAWNED");
                return;
            }

            List<ServerPlayer> players =  level.players();

            if (players.isEmpty())
            {
                // No player has joined the world yet,
                // don't spawn the Afilador
                LOGGER.info("--- NO PLAYER AVIABLE");
                return;
            }

            // getDayTime is the total world time, so it also changes with /time set. For example,
            // 75000 gives day 3, which passes the % 3 check, makes currentDay 1, and leaves time
            // of day 3000.
            long gameTime = level.getLevelData().getDayTime();
            long dayGameTime = gameTime / 24000;

            if (dayGameTime % 3 != 0)
            {
                LOGGER.info("--- NOT A DAY MULTIPLE OF 3");
                return;
            }

            // Counts qualifying days, not calendar days. Days 0, 3 and 6 become 0, 1 and 2.
            int currentDay = (int)(dayGameTime / 3);

            int lastSpawnDay = modWorldData.getLastAfiladorSpawn();

            // Attempts repeat every minute, so this stops a second spawn on the same qualifying
            // day.
            if (currentDay == lastSpawnDay)
            {
                // The Afilador has already been spawned today,
                // don't spawn it again.
                LOGGER.info("--- ALREADY SPAWNED TODAY");
                return;
            }

            long dayTime = gameTime % 24000;

            // Only time of day 0 to 12999 counts as daytime.
            if (dayTime < 0 || dayTime >= 13000)
            {
                LOGGER.info("--- NOT DAYTIME");
                return;
            }


            // All checks passed, let's spawn the Afilador
            ServerPlayer player = players.getFirst();


            ResourceLocation villageTagLocation = ResourceLocation.parse("minecraft:village");
            TagKey<Structure> villageTagKey = TagKey.create(Registries.STRUCTURE, villageTagLocation);

            // The search starts from the first player in the list. The final false argument means
            // already located structures are not skipped.
            BlockPos villagePosition = level.findNearestMapStructure(villageTagKey, player.blockPosition(), SEARCH_RADIUS, false);

            // If no village is found, /!\ THIS SHOULD NEVER HAPPEN! /!\
            // otherwise, something went wrong with the structure locations.
            if (villagePosition == null) {
                LOGGER.error("--< Could not find village to spawn El Afilador");
                return;
            }

            // We found a spawn location, let's spawn the Afilador
            BlockPos spawnPos = findValidSpawnPosition(level, villagePosition);

            currentAfilador = ModEntities.AFILADOR_MOB.get().create(level);
            if (currentAfilador == null)
                return;

            currentAfilador.setIsNaturallySpawned(true); // This is how to identify if he has been naturally spawned later on

            LOGGER.info("--- SPAWNED AFILADOR AT {} {} {}",spawnPos.getX() + 0.5, spawnPos.getY() + 1.0, spawnPos.getZ() + 0.5);


            // The data is stored before the entity is added. create() already assigns the UUID.
            modWorldData.updateAfiladorData(currentAfilador.getUUID(), currentDay);

            // Spawn the afilador at the spawn position, 2 blocks above its height
            currentAfilador.setPos(spawnPos.getX() + 0.5, spawnPos.getY() + 2.0, spawnPos.getZ() + 0.5);


            level.addFreshEntity(currentAfilador);
        }

        /**
         * Tries 15 random surface columns near the village, then the village centre column. As a
         * last step it scans that column downward and falls back to Y 64.
         */
        private static BlockPos findValidSpawnPosition(ServerLevel level, BlockPos villagePosition) {
            // radio de spawn ~24 bloques
            final int SPAWN_RADIUS_XZ = 24;

            // Hasta 15 intentos aleatorios
            for (int attempt = 0; attempt < 15; attempt++) {
                // Generar desplazamientos aleatorios en el radio del XZ
                final int offsetX = level.random.nextInt(SPAWN_RADIUS_XZ) - SPAWN_RADIUS_XZ / 2; // ~ -12 a +12
                // nextInt(24) - 12 gives -12 to +11.
                final int offsetZ = level.random.nextInt(SPAWN_RADIUS_XZ) - SPAWN_RADIUS_XZ / 2; // ~ -12 a +12

                // Y is irrelevant here, because the heightmap lookup replaces it.
                final BlockPos checkBlockPos = villagePosition.offset(offsetX, 0, offsetZ);

                // Obtener la superficie en esta columna
                final BlockPos topSolid = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, checkBlockPos);

                // Validar si es buen spawn
                if (isSafeSpawnPosition(level, topSolid)) {
                    // WORLD_SURFACE gives the first block above the highest non-air block, which
                    // is the feet position.
                    return topSolid;
                }
            }

            // Si no encontramos una buena posición aleatoria, tratamos en centro
            final BlockPos centerTop = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, villagePosition);
            if (isSafeSpawnPosition(level, centerTop)) {
                return centerTop;
            }

            // Si ni el centro sirve, tratamos un fallback a su altura normal
            final int villageSpawnY = 64;
            // Scans down from the max build height in the village centre column.
            final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(villagePosition.getX(), level.getMaxBuildHeight(), villagePosition.getZ());
            BlockPos lastResortSpawnPos = new BlockPos(villagePosition.getX(), villageSpawnY, villagePosition.getZ());

            while (mpos.getY() > level.getMinBuildHeight()) {
                final BlockState state = level.getBlockState(mpos);
                // Only occluding blocks count as solid. Air and non-occluding blocks are skipped.
                final boolean isSolidBlock = state.canOcclude() && !state.isAir();

                if (isSolidBlock) {
                    // Keeps the solid block itself, not the space above it. The caller adds 2 to
                    // Y.
                    lastResortSpawnPos = mpos;
                    break;
                }

                mpos.move(Direction.DOWN);
            }

            // If the scan finds no solid block, Y 64 is used.
            return lastResortSpawnPos;
        }

        /**
         * position is the feet block. The check needs a full solid floor, two replaceable blocks
         * of headroom, no fluid at the floor or feet, and a Y inside build limits.
         */
        private static boolean isSafeSpawnPosition(ServerLevel level, BlockPos position)
        {
            if (position == null)
                return false;

            final BlockState blockStateBelow = level.getBlockState(position.below());
            final BlockState blockStateAt = level.getBlockState(position);

            final BlockState blockStateAbove = level.getBlockState(position.above());

            final FluidState fluidStateBelow = blockStateBelow.getFluidState();
            final FluidState fluidStateAt    = blockStateAt.getFluidState();

            if (!blockStateBelow.isSolidRender(level, position.below()))
                return false;

            if (!blockStateAt.canBeReplaced() || !blockStateAbove.canBeReplaced())
                return false;

            if (!fluidStateBelow.isEmpty() || !fluidStateAt.isEmpty())
                return false;

            // Comprobar que estamos dentro del rango del mundo por la Y
            return position.getY() >= level.getMinBuildHeight()
                    && position.getY() <= level.getMaxBuildHeight();
        }
    }
}
