// Stand-in for the Bukkit server: starts the stand-in server and reads its console lines; not Bukkit code.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Starts the stand-in server in the current folder: loads every jar in plugins/, enables it, then
 * reads lines from standard input until "stop" or the end of input. Each line is a stand-in for
 * what a client or the world does (see the README), or else a console command.
 */
public final class Launcher {

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		// With no plugins folder, listFiles gives null and no plug-in is loaded; a real Bukkit
		// server creates the folder in that case.
		for (File jar : jars == null ? new File[0] : jars) {
			server.getPluginManager().loadPlugin(jar);
		}
		for (Plugin plugin : server.getPluginManager().getPlugins()) {
			server.getPluginManager().enablePlugin(plugin);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			try {
				handle(server, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Could not carry out \"" + line.trim() + "\": " + e.getMessage());
			}
		}
		server.shutdown();
		// bStats keeps a thread of its own alive.
		System.exit(0);
	}

	private static void handle(Server server, String line) {
		String[] words = line.split(" +");
		if (line.isEmpty()) {
			return;
		}
		if (words[0].endsWith(":") && words.length > 1) {
			Player player = online(server, words[0].substring(0, words[0].length() - 1));
			String text = line.substring(words[0].length()).trim();
			if (text.startsWith("/")) {
				server.playerCommand(player, text);
			} else {
				server.chat(player, text);
			}
			return;
		}
		switch (words[0]) {
			case "join":
				server.join(words[1]);
				break;
			case "quit":
				server.quit(online(server, words[1]));
				break;
			case "perm":
				server.getOfflinePlayer(words[1]).addPermission(words[2]);
				break;
			case "move":
				Player mover = online(server, words[1]);
				mover.teleport(new Location(mover.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "click":
				report("click", server.click(online(server, words[1]), Integer.parseInt(words[2])));
				break;
			case "ping":
				ServerListPingEvent ping = server.ping();
				System.out.println("MOTD: " + ping.getMotd().replace("\n", " | "));
				System.out.println("Players: " + server.getOnlinePlayers().size() + "/" + ping.getMaxPlayers());
				break;
			case "weather":
				report("weather change", server.startRain());
				break;
			case "break":
				report("block break", server.breakBlock(online(server, words[1])));
				break;
			case "place":
				report("block place", server.placeBlock(online(server, words[1])));
				break;
			case "achievement":
				report("achievement", server.awardAchievement(online(server, words[1])));
				break;
			case "tick":
				server.getScheduler().tick(Integer.parseInt(words[1]));
				break;
			case "info":
				info(online(server, words[1]));
				break;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static void report(String what, boolean wentThrough) {
		System.out.println(what + ": " + (wentThrough ? "went through" : "cancelled"));
	}

	private static void info(Player p) {
		System.out.println(p.getName() + ": at " + p.getLocation() + ", " + p.getGameMode() + ", allow flight " + p.getAllowFlight()
				+ ", flying " + p.isFlying() + ", walk speed " + p.getWalkSpeed() + ", fly speed " + p.getFlySpeed()
				+ ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", op " + p.isOp());
		System.out.println(p.getName() + ": tab list header \"" + p.getPlayerListHeader() + "\", footer \"" + p.getPlayerListFooter() + "\"");
		Inventory open = p.getOpenInventory();
		if (open != null) {
			List<String> items = new ArrayList<>();
			for (int slot = 0; slot < open.getSize(); slot++) {
				ItemStack item = open.getItem(slot);
				if (item != null) {
					items.add(slot + " " + item.getItemMeta().getDisplayName() + " [" + item.getType() + "]");
				}
			}
			System.out.println(p.getName() + ": open inventory \"" + open.getTitle() + "\": " + String.join(", ", items));
		}
		World world = p.getWorld();
		System.out.println(world.getName() + ": time " + world.getFullTime() + ", storm " + world.hasStorm());
	}
}
