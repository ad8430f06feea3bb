/*
 * Drives the plug-in end to end: run feeds console lines to the stub Server.main through System.in
 * and returns what it printed. JUnit makes a new instance per test, so each test has its own
 * folder. Several tests run once with no lines so that myfile.yml is created, then overwrite the
 * file and run again.
 */
package First;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
    /**
     * Passed to Server.main as args[0]; the nanoTime suffix keeps each test's folder apart.
     */
    private final File plugins = new File("target/plugins" + System.nanoTime());
    private final Path settings = plugins.toPath().resolve("First/myfile.yml");

    // Runs the stand-in server on these console lines and gives what it printed.
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // End of input also ends the stub's loop and calls onDisable, so a run needs no stop line.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        Server.main(new String[] {plugins.getPath()});
        return printed.toString();
    }

    @Test public void firstStartTurnsRanksOnAndLaterStartsKeepTheFile() throws Exception {
        run();
        assertEquals("Ranks: true\n", Files.readString(settings));
        Files.writeString(settings, "Ranks: false\n");
        // A plain <Alex> line means the chat was not cancelled, and that the edited file survived
        // the second start.
        assertEquals("<Alex> hi\n", run("chat Alex hi"));
    }

    @Test public void storedRanksPrefixTheLine() throws Exception {
        run();
        Files.writeString(settings, "Ranks: true\nAlex: x\nAlex-RBN: VIP\nAlex-RN: default\nAlex-RAN: Gold\nAlex-level: 3\n");
        // Only the plug-in's line appears, built from RBN, RAN and level; RN is not shown.
        assertEquals("[VIP][Gold][3]hi\n", run("chat Alex hi"));
    }

    @Test public void newPlayerGetsDefaultsSavedOnStop() throws Exception {
        assertEquals("[0]hi\n", run("chat Alex hi", "stop"));
        assertTrue(Files.readString(settings).contains("Alex-RAN: default\nAlex-level: 0"));
    }

    @Test public void operatorIsDeoppedOnLogin() throws Exception {
        assertEquals("[SaveOp] Player Steve joint the game and was deoped\n[SaveOp] Player Alex joint the game\n",
                run("join Steve 1 64 2 op", "join Alex -5 70 3"));
    }

    @Test public void deathLeavesGravestone() throws Exception {
        assertTrue(run("join Alex -5 70 3", "die Alex").endsWith("Block at -5 70 3: BRICK_STAIRS\n"));
    }

    @Test public void tgpIsForPlayers() throws Exception {
        // Steve never joined, but the stub makes a player for any name, so this counts as a
        // player.
        assertEquals("", run("cmd Steve tgp"));
        assertEquals("Usage: /TGP\n", run("cmd console TGP"));
    }

    @Test public void listedItemsCannotBeCrafted() throws Exception {
        assertTrue(run("craft Alex TNT").endsWith("Result: TNT\n"));
        // NOPE is not a Material, yet TNT must still turn into AIR.
        Files.writeString(settings, "Items: [NOPE, TNT]\n");
        String printed = run("craft Alex TNT", "craft Alex TORCH");
        assertTrue(printed.contains("Result: AIR") && printed.endsWith("Result: TORCH\n"));
    }
}
