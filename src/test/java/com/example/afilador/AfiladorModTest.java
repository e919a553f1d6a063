/*
 * Plays whole scripted games end to end. Each test feeds commands, one per line, to the client
 * Main class loaded in a fresh class loader, captures everything it prints, and checks that text
 * for expected lines and counts. play also fails any game whose output has a warning or a
 * missing-texture note, so every test checks for those too. The TempDir world folder is shared by
 * every play call within one test, which is how saved data outlives a restart.
 */
package com.example.afilador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each game is played through the stand-in host, loaded afresh as a new game process would be.
class AfiladorModTest {
    @TempDir
    Path world;

    private String play(String... commands) throws Exception {
        List<URL> classPath = new ArrayList<>();
        // The test's own class path is reused, so the new loader finds the mod's classes and
        // resources.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
            classPath.add(Path.of(entry).toUri().toURL());
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With the platform loader as parent, application classes are not inherited, so Main and
        // every class it touches load anew with fresh static state for each game.
        try (URLClassLoader loader = new URLClassLoader(classPath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
            // The input ends after the last command, which ends Main's read loop and so the game.
            System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
            System.setOut(new PrintStream(out, true));
            // The world path is Main's first argument, so all games in one test share its temp
            // folder.
            loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) new String[] { world.toString() });
        } finally {
            // Output is restored even if the game throws, so later prints reach the console again.
            System.setOut(stdout);
        }
        // Each WARN and each missing is turned into a bang, so has fails the game on any of them;
        // for example, a sound with no sounds.json entry prints a WARN line.
        has(out.toString().replaceAll("WARN|missing", "!"));
        return out.toString();
    }

    private static void has(String out, String... lines) {
        // The whole output is the failure message, so a failed check shows the full game.
        assertTrue(!out.contains("!") && List.of(lines).stream().allMatch(out::contains), out);
    }

    private static int count(String out, String line) {
        // line is a regex, and limit -1 keeps trailing empty pieces, so a match at the very end
        // still counts: a in aa splits into three empty pieces, giving 2.
        return out.split(line, -1).length - 1;
    }

    @Test
    void loading() throws Exception {
        String out = play();
        has(out, "COMMON SETUP", "server starting", "config COMMON", "screen paired with menu afiladormod:afilador_trade_menu", "AfiladorRenderer renders");
        // Counts each registered line for an id in the afiladormod namespace, whatever the
        // registry.
        assertEquals(9, count(out, "registered minecraft:\\w+ afiladormod:"));
    }

    @Test
    void creativeTab() throws Exception {
        has(play("tab"), "afilador_mod_tab after [minecraft:ingredients], titled 'El Afilador', icon 1 afiladormod:el_afilador_spawn_egg, "
                + "items [1 afiladormod:el_afilador_disco_musica, 1 afiladormod:el_afilador_spawn_egg]");
    }

    @Test
    void naturalSpawnChecksInOrder() throws Exception {
        String out = play("tick 1200", "tick 1", "join", "tick 1201", "time 24000", "tick 1201", "time 85000", "tick 1201", "time 75000", "tick 1201",
                "village 20000 0", "time 75000", "tick 1201", "village 200 -100", "time 75000", "tick 1201", "tick 1201", "time 85000", "tick 1", "time 147000", "tick 1201");
        // Matching the echoed command right before day time 1200 proves the first 1200 ticks
        // printed nothing else.
        has(out, "1200\nday time 1200\n", "NO PLAYER", "SPAWNED TODAY", "MULTIPLE OF 3", "NOT DAYTIME", "HAS ALREADY", "Spawn=2}");
        assertTrue(count(out, "at 200.5 66.0 -99.5") < 2, out);
        assertEquals(2, count(out, "Could not find village"));
    }

    @Test
    void savedDataAcrossRestart() throws Exception {
        play("join", "village 0 0", "time 75000", "tick 1201");
        has(play("join", "village 0 0", "time 75000", "tick 1201"), "SPAWNED TODAY");
    }

    @Test
    void nightDespawn() throws Exception {
        String out = play("join", "village 0 0", "time 75000", "tick 1201", "use", "put 0 iron_sword", "egg", "time 85000", "tick 1");
        // Only output from the first 85000, the echoed time command, onward is searched, so the
        // held sword and the removal must come after the jump to night.
        has(out.substring(out.indexOf("85000")), "holding 1 minecraft:iron_sword", "removed");
        assertEquals(1, count(out, "removed"));
    }

    @Test
    void death() throws Exception {
        has(play("join", "egg", "use", "put 0 stone_axe", "kill"), "pillager.hurt", "holding 1 minecraft:stone_axe", "pillager.death", "removed");
    }

    @Test
    void spawnEgg() throws Exception {
        // The spawn egg puts the afilador at the player's join position, 0 64 0.
        has(play("join", "egg"), " at 0.0 64.0 0.0\n", "health 20.0 speed 0.3 goals 5", "by AfiladorRenderer with VillagerModel and texture afiladormod:textures/entity/afilador/afilador.png");
    }

    @Test
    void ambientSoundWaitsForItsInterval() throws Exception {
        assertEquals(1, count(play("join", "egg", "tick 1200"), "sound afiladormod:afilador_ambient"));
    }

    @Test
    void pricesAndSlotRules() throws Exception {
        // take stick, take iron_sword and take emerald match the refusals does not take, so slot 0
        // refuses a stick, slot 1 a sword and slot 2 an emerald. The costs follow the looks: 7 for
        // an unworn iron sword, 3 at 100 damage, 64 for a netherite sword and 0 with slot 0 empty.
        has(play("join", "egg", "use", "put 0 stick", "put 1 iron_sword", "put 2 emerald", "put 0 iron_sword", "tick 1",
                "look", "take 0", "put 0 iron_sword 100", "tick 1", "look", "take 0", "put 0 netherite_sword", "tick 1", "look", "take 0",
                "tick 1", "look"), "take stick", "take iron_sword", "take emerald", "cost 7,", "item 7 minecraft:emerald",
                "cost 3,", "cost 64,", "cost 0,");
    }

    @Test
    void tradeNeedsTheCostInSlot1() throws Exception {
        // At 100 damage the cost is 3, so two emeralds are refused with the no sound, and nine are
        // accepted, leaving 6.
        has(play("join", "egg", "use", "put 0 iron_sword 100", "put 1 emerald 0 2", "press", "take 1", "put 1 emerald 0 9",
                "press", "look", "tick 1", "look"), "server and AfiladorTradeMenu on the client", "press\nsound minecraft:entity.wandering_trader.no\npressed", "yes\nsound afiladormod:sharpen_sound",
                "timer 100\nscreen AfiladorTradeScreen 'El Afilador', button focused: true", "6 minecraft:emerald", "focused: false");
    }

    @Test
    void sharpenRepairsOrEnchants() throws Exception {
        // The timer starts at 100 and shows 50 after 50 ticks; an undamaged diamond shovel then
        // comes out with sharpness 1 instead of a repair.
        has(play("join", "egg", "use", "put 0 iron_sword 100", "put 1 emerald 0 64", "press", "tick 50", "look", "tick 50", "put 0 diamond_shovel",
                "press", "tick 100", "take 2", "press", "tick 100", "look"), "timer 50\n", "progress_fill.png at 211,66 size 15x15", "anvil.use",
                "took 1 minecraft:iron_sword from", "emerald\nslot 2: 1 minecraft:diamond_shovel enchanted {minecraft:sharpness=1}\n");
    }

    @Test
    void takingTheToolCancels() throws Exception {
        String out = play("join", "egg", "use", "put 0 iron_sword 100", "put 1 emerald 0 64", "press", "tick 10", "take 0", "tick 1",
                "look", "put 0 iron_sword 100", "press");
        // Taking the tool ten ticks in resets cost and timer to 0, and the later press is accepted
        // again, giving two yes lines.
        has(out, "cost 0, timer 0");
        assertEquals(2, count(out, "yes"));
    }

    @Test
    void jukebox() throws Exception {
        has(play("jukebox"), "1 afiladormod:el_afilador_disco_musica (stacks to 1): 'El Afilador - Theme', 180.0 s\nsound afiladormod:el_afilador_theme");
    }
}
