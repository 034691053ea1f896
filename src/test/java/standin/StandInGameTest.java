/*
 * Plays scenario lines on StandInGame to check when vengeance spirit spawns are cancelled, how
 * config values are read and corrected, and what loading and client setup log. spawns writes the
 * config into a temporary folder and keeps one letter per spawn, a for allowed and c for
 * cancelled.
 */
package standin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.rules.*;

public class StandInGameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Plays lines split at "; " ("spirit X" spawns a vengeance spirit at X 0 0) and returns the spawn results. */
    private String spawns(String config, String mods, String lines) throws IOException {
        Path dir = folder.getRoot().toPath();
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("evilcraftvengeancemodified-common.toml"), "[general]\n" + config);
        // Set.of throws on a repeated mod name, and an empty mods string leaves curios unloaded.
        StandInGame game = new StandInGame(dir, null, Set.of(mods.split(" ")));
        String results = "";
        for (String line : lines.split("; ")) {
            String result = game.play(line.replaceFirst("^spirit (\\d+)", "spawn evilcraft:vengeance_spirit $1 0 0"));
            // Lines answering ok add nothing, so the expected string lists only spawn outcomes, in
            // order.
            results += result.equals("ok") ? "" : result.charAt(0);
        }
        return results;
    }

    private String logOf(String userName) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        new StandInGame(folder.getRoot().toPath(), userName, Set.of());
        System.setErr(err);
        return log.toString();
    }

    @Test
    public void loadLogsModInitialized() {
        assertTrue(logOf(null).contains("Mod initialized"));
    }

    @Test
    public void clientSetupLogsTheUserName() {
        assertTrue(logOf("Steve").contains("MINECRAFT NAME >> Steve"));
    }

    @Test
    public void spiritsNeedAnEligiblePlayerInRange() throws IOException {
        // No player cancels, and so does a player without gear. The ring allows a spirit 32 away
        // but not one 33 away, and a pig far from anyone is allowed.
        assertEquals("ccaca", spawns("", "", "spirit 0; join A 0 0 0; spirit 0; equip A mainhand evilcraft:vengeance_ring; spirit 32; spirit 33; spawn minecraft:pig 99 0 0"));
    }

    @Test
    public void eachKindOfGearMakesAPlayerEligible() throws IOException {
        // Players stand at least 99 apart, so each spirit tests only one of them. E is cancelled
        // because level 0 vengeance, a ring on the head and a necklace curio all fail.
        assertEquals("aaaac", spawns("", "curios", "join A 0 0 0; equip A offhand evilcraft:vengeance_ring; spirit 0; "
                + "join B 99 0 0; equip B head evilcraft:spectral_glasses; spirit 99; "
                + "join C 200 0 0; equip C offhand minecraft:bow minecraft:power 3 evilcraft:vengeance 1; spirit 200; "
                + "join D 300 0 0; curio D ring evilcraft:vengeance_ring; spirit 300; join E 400 0 0; equip E mainhand minecraft:bow evilcraft:vengeance 0 minecraft:power 3; "
                + "equip E head evilcraft:vengeance_ring; curio E necklace evilcraft:vengeance_ring; spirit 400"));
    }

    @Test
    public void answerIsCachedUntilLoginOrEquipmentChange() throws IOException {
        // Adding the curio posts no event, so the cached cancel stands until A joins again.
        assertEquals("cca", spawns("", "curios", "join A 0 0 0; spirit 0; curio A ring evilcraft:vengeance_ring; spirit 0; join A 0 0 0; spirit 0"));
    }

    @Test
    public void configFileValuesAreLoadedAndCorrected() throws IOException {
        // Spirit 256 is allowed and 257 cancelled, which shows the 1000 held to 256. B's main-hand
        // ring with vengeance fails. The non-boolean checkCurios falls back to its default, so the
        // curio counts after B rejoins.
        assertEquals("acca", spawns("checkRadius = 1000\nallowedItems = [5]\ncheckVengeanceEnchantment = false\ncheckCurios = 0", "curios",
                "join A 0 0 0; equip A head evilcraft:spectral_glasses; spirit 256; spirit 257; join B 999 0 0; equip B mainhand evilcraft:vengeance_ring "
                + "evilcraft:vengeance 1; spirit 999; curio B ring evilcraft:vengeance_ring; join B 999 0 0; spirit 999"));
    }

    @Test
    public void curiosRingNeedsCuriosLoadedAndItsCheck() throws IOException {
        // Curios is loaded, but its check is off.
        assertEquals("c", spawns("checkCurios = false", "curios", "join A 0 0 0; curio A ring evilcraft:vengeance_ring; spirit 0"));
        // The check is at its default, but curios is not loaded.
        assertEquals("c", spawns("", "", "join A 0 0 0; curio A ring evilcraft:vengeance_ring; spirit 0"));
    }
}
