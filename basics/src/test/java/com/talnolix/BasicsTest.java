package com.talnolix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts Basics on the stand-in server in a fresh folder, loaded from its plugin.yml as the server
 * does, and drives it as players and the console do.
 */
abstract class BasicsTest {

	/** Basics' prefix as config.yml ships it, with the space that every message adds. */
	protected static final String PR = "§6Basics §8| ";

	protected Server server;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private PrintStream originalOut;

	@BeforeEach
	void startFresh() throws Exception {
		// Bans, mutes, warps and players from an earlier test would otherwise carry over into this
		// one.
		delete(new File("plugins"));
		delete(new File("players.txt"));
		originalOut = System.out;
		// Everything the plugin prints goes both to the real output and to a buffer that console()
		// reads. UTF-8 keeps "§" intact through that round trip.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				originalOut.write(b);
			}
		}, true, "UTF-8"));
		start();
	}

	@AfterEach
	void stop() {
		server.shutdown();
		// The output is restored only after shutdown, so the shutdown lines are still recorded.
		System.setOut(originalOut);
	}

	/** Starts the server in the same folder, so it finds what an earlier start saved. */
	protected void start() throws Exception {
		server = new Server();
		// The plugin is loaded from the folder that holds plugin.yml on the test classpath.
		Plugin basics = server.getPluginManager().loadPlugin(new File(getClass().getResource("/plugin.yml").toURI()).getParentFile());
		server.getPluginManager().enablePlugin(basics);
	}

	protected void restart() throws Exception {
		server.shutdown();
		start();
	}

	/** Sets a key in plugins/Basics/config.yml, then reloads so that Basics reads it. */
	protected void config(String path, Object value) throws IOException {
		File file = new File("plugins/Basics/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(path, value);
		config.save(file);
		server.reload();
	}

	protected Player join(String name) {
		server.join(name);
		return server.getOfflinePlayer(name);
	}

	protected Player staff(String name) {
		// Op is set before the join, so the player is staff from the first moment.
		server.getOfflinePlayer(name).setOp(true);
		return join(name);
	}

	/** The player types "/" and the line. */
	protected void run(Player player, String line) {
		server.playerCommand(player, "/" + line);
	}

	protected void console(String line) {
		server.dispatchCommand(server.getConsoleSender(), line);
	}

	protected String console() {
		return new String(console.toByteArray(), StandardCharsets.UTF_8);
	}

	protected static String last(Player player) {
		return ago(player, 0);
	}

	/** The message the player got that many messages before its last one. */
	protected static String ago(Player player, int back) {
		List<String> messages = player.getMessages();
		// Returns "" when there are too few messages, so the assertion fails instead of throwing.
		// With three messages, ago(p, 2) is the first and ago(p, 3) is "".
		return messages.size() > back ? messages.get(messages.size() - 1 - back) : "";
	}

	protected static boolean got(Player player, String text) {
		// Matches a substring in any message the player received, not just the last one.
		for (String message : player.getMessages()) {
			if (message.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static void delete(File file) {
		// listFiles returns null for a plain file or a missing path. Failed deletes are ignored.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
