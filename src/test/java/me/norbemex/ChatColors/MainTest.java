/*
 * Runs the whole plugin through the stub server. Each test feeds console and player lines,
 * captures everything printed, and checks permissions, menu clicks, colors kept across two runs on
 * one temporary folder, and config reloading.
 */
package me.norbemex.ChatColors;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(Stream<String> lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Every sendMessage and chat line goes to System.out, so redirecting it captures the full
		// transcript.
		System.setOut(new PrintStream(out, true));
		new Server().run(folder.getRoot(), lines.iterator());
		return out.toString();
	}

	@Test
	public void commandSetsColor() throws Exception {
		assertEquals("[Steve] §cNo permission.\n[Steve] §cNo such color.\n§cPlayers only.\n[Steve] §aColor changed.\n"
				+ "<Steve> §chello\n", run(Stream.of("Steve: /chatcolor blue", "Steve: /ccolor pink", "cc red",
						"perm Steve chatcolors.RED", "Steve: /cc red", "Steve: hello")));
	}

	@Test
	public void menuClickSetsColor() throws Exception {
		String out = run(
				Stream.of("Steve: /cc", "click Steve 2", "perm Steve chatcolors.BLACK", "click Steve 1", "Steve: hi"));
		assertTrue(out.contains("\n1: §0BLACK\n")
				&& out.endsWith("26:  \n[Steve] §cNo permission.\n[Steve] §aColor changed.\n<Steve> §0hi\n"));
	}

	@Test
	public void colorStaysAfterRestart() throws Exception {
		run(Stream.of("perm Steve chatcolors.CUSTOM", "Steve: /cc custom"));
		// A second run on the same folder must still color Steve's &a text, while Alex, who never
		// set a color, keeps it raw.
		assertEquals("<Steve> §ahi\n<Alex> &ahi\n", run(Stream.of("Steve: &ahi", "Alex: &ahi")));
	}

	@Test
	public void consoleReloadsMessages() throws Exception {
		File config = new File(folder.getRoot(), "plugins/ChatColors/config.yml"), changed = folder.newFile();
		Files.writeString(changed.toPath(), "messages:\n  reload: [Reloaded again]\n");
		// The filter runs lazily as lines are pulled, so the changed config is renamed into place
		// only after the player's reload attempt and just before the console's.
		assertEquals("[Steve] §cNo permission.\nReloaded again\n", run(Stream.of("Steve: /cc reload", "cc reload")
				.filter(line -> !line.startsWith("cc") || changed.renameTo(config))));
	}
}
