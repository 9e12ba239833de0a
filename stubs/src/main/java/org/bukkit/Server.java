// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.TickScheduler;

/**
 * The stand-in server: one world, players who join by name, the loaded plug-ins, and what players,
 * the world and the console do. Files are relative to the folder it runs in, as on a real server.
 */
public class Server {

	private static final int MAX_PLAYERS = 20;
	private static final List<String> OWN_COMMANDS = Arrays.asList("plugins", "pl", "reload", "restart", "stop");

	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final HelpMap helpMap = new HelpMap();
	private final TickScheduler scheduler = new TickScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final BanList banList = new BanList();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	/** The names that have ever joined, one a line, so that a later start knows them too. */
	private final File playedFile = new File("players.txt");
	private boolean running = true;

	public Server() throws IOException {
		Bukkit.setServer(this);
		for (String name : OWN_COMMANDS) {
			helpMap.addTopic(new HelpTopic("/" + name));
		}
		if (playedFile.exists()) {
			for (String name : Files.readAllLines(playedFile.toPath())) {
				((OfflinePlayer) getOfflinePlayer(name)).setPlayedBefore();
			}
		}
	}

	public String getName() {
		return "Basics stand-in server";
	}

	public String getVersion() {
		return "stand-in";
	}

	public boolean getOnlineMode() {
		return false;
	}

	public int getMaxPlayers() {
		return MAX_PLAYERS;
	}

	public boolean isRunning() {
		return running;
	}

	public Collection<Player> getOnlinePlayers() {
		// This gives a new list on each call, whereas Bukkit returns a read-only live view; a
		// caller may loop over this one while players quit.
		return new ArrayList<>(online);
	}

	public Set<OfflinePlayer> getOperators() {
		Set<OfflinePlayer> operators = new HashSet<>();
		for (Player player : players.values()) {
			if (player.isOp()) {
				operators.add(player);
			}
		}
		return operators;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public TickScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BanList getBanList(BanList.Type type) {
		// The type is ignored and the one name list comes back, while Bukkit keeps a separate list
		// for addresses.
		return banList;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * Every name has one record, online or not, that keeps the player's state between joins.
	 */
	public Player getOfflinePlayer(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(name, players.size() + 1, new Location(world, 0, 64, 0));
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public void registerCommand(PluginCommand command) {
		List<String> names = new ArrayList<>(command.getAliases());
		names.add(command.getName());
		for (String name : names) {
			commands.put(name.toLowerCase(), command);
			helpMap.addTopic(new HelpTopic("/" + name));
		}
	}

	public void reload() {
		pluginManager.reloadPlugins();
	}

	public void shutdown() {
		if (running) {
			running = false;
			pluginManager.disablePlugins();
			for (Player player : getOnlinePlayers()) {
				player.kickPlayer("Server closed");
			}
		}
	}

	/**
	 * A player logs in and, unless it is on the ban list or a listener refuses the login, joins.
	 * Returns whether it joined.
	 */
	public boolean join(String name) {
		Player player = getOfflinePlayer(name);
		if (online.contains(player)) {
			return true;
		}
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		if (banList.isBanned(name)) {
			login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "You are banned from this server!\nReason: " + banList.getReason(name));
		}
		call(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.sendMessage("kicked: " + login.getKickMessage());
			return false;
		}
		online.add(player);
		PlayerJoinEvent join = call(new PlayerJoinEvent(player, "\u00a7e" + player.getName() + " joined the game"));
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		if (!player.hasPlayedBefore()) {
			((OfflinePlayer) player).setPlayedBefore();
			try {
				Files.write(playedFile.toPath(), Collections.singletonList(player.getName()), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public void quit(Player player) {
		if (online.remove(player)) {
			player.closeInventory();
			PlayerQuitEvent quit = call(new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game"));
			if (quit.getQuitMessage() != null) {
				broadcastMessage(quit.getQuitMessage());
			}
		}
	}

	public void chat(Player player, String message) {
		AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(player, message));
		if (!chat.isCancelled()) {
			// Unlike Bukkit, the event runs on the caller's thread, and the line is always built
			// as <display name> message. Only a listener's change of the message shows here; a
			// change of the format has no effect.
			broadcastMessage("<" + player.getDisplayName() + "> " + chat.getMessage());
		}
	}

	/**
	 * A player types a line that starts with "/"; listeners see it first and may cancel it.
	 */
	public void playerCommand(Player player, String line) {
		PlayerCommandPreprocessEvent event = call(new PlayerCommandPreprocessEvent(player, line));
		if (!event.isCancelled()) {
			dispatchCommand(player, event.getMessage().substring(1));
		}
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command != null) {
			try {
				command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
			} catch (Throwable t) {
				// A failing command only prints its stack trace, whereas Bukkit would also tell a
				// player that an internal error occurred.
				t.printStackTrace();
			}
		} else if (!OWN_COMMANDS.contains(label)) {
			sender.sendMessage("Unknown command.");
		} else if (label.startsWith("pl")) {
			List<String> names = new ArrayList<>();
			for (Plugin plugin : pluginManager.getPlugins()) {
				names.add(plugin.getDescription().getName());
			}
			sender.sendMessage("Plugins (" + names.size() + "): " + String.join(", ", names));
		} else if (sender instanceof Player && !((Player) sender).isOp()) {
			sender.sendMessage("\u00a7cOnly operators may use /" + label + ".");
		} else if (label.equals("reload")) {
			reload();
			sender.sendMessage("Reload complete.");
		} else {
			shutdown();
		}
	}

	public ServerListPingEvent ping() {
		return call(new ServerListPingEvent("A Minecraft Server", MAX_PLAYERS));
	}

	/**
	 * It starts raining by itself. Returns whether the weather changed.
	 */
	public boolean startRain() {
		boolean changed = !call(new WeatherChangeEvent()).isCancelled();
		if (changed) {
			world.setStorm(true);
		}
		return changed;
	}

	public boolean breakBlock(Player player) {
		return !call(new BlockBreakEvent(player)).isCancelled();
	}

	public boolean placeBlock(Player player) {
		return !call(new BlockPlaceEvent(player)).isCancelled();
	}

	public boolean awardAchievement(Player player) {
		return !call(new PlayerAchievementAwardedEvent(player)).isCancelled();
	}

	/**
	 * The player clicks a slot of the inventory it has open; a slot outside it is a click outside.
	 * Returns whether the click went through, that is, whether no listener cancelled it.
	 */
	public boolean click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			return true;
		}
		boolean inside = slot >= 0 && slot < inventory.getSize();
		return !call(new InventoryClickEvent(player, inside ? inventory : null, inside ? inventory.getItem(slot) : null)).isCancelled();
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}
}
