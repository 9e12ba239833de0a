// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * A player and all of its state. Every message it is sent is kept and printed as "[NAME] message".
 */
public class Player extends OfflinePlayer implements CommandSender {

	private final int entityId;
	private final List<String> messages = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private float walkSpeed = 0.2f;
	private float flySpeed = 0.1f;
	private double health = 20;
	private int foodLevel = 20;
	private String listHeader = "";
	private String listFooter = "";

	public Player(String name, int entityId, Location location) {
		super(name);
		this.entityId = entityId;
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + getName() + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	/**
	 * Operators have every permission; others have the nodes granted to them.
	 */
	@Override
	public boolean hasPermission(String node) {
		return isOp() || permissions.contains(node);
	}

	/**
	 * Grants a node, as a permissions plug-in would.
	 */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(getName()) == this;
	}

	public void kickPlayer(String message) {
		if (isOnline()) {
			sendMessage("kicked: " + message);
			Bukkit.getServer().quit(this);
		}
	}

	public String getDisplayName() {
		return getName();
	}

	public int getEntityId() {
		return entityId;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location destination) {
		location = destination;
	}

	public void teleport(Player destination) {
		location = destination.getLocation();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory opened) {
		openInventory = opened;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Accepts true even when flight is not allowed, unlike Bukkit, which throws
	 * IllegalArgumentException then.
	 */
	public void setFlying(boolean value) {
		flying = value;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	/**
	 * Takes any value, unlike Bukkit, which throws IllegalArgumentException outside -1 to 1.
	 */
	public void setWalkSpeed(float value) {
		walkSpeed = value;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	/**
	 * No range check either; Bukkit throws outside -1 to 1.
	 */
	public void setFlySpeed(float value) {
		flySpeed = value;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Takes any value, unlike Bukkit, which throws IllegalArgumentException below 0 or above the
	 * maximum health.
	 */
	public void setHealth(double value) {
		health = value;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public String getPlayerListHeader() {
		return listHeader;
	}

	public String getPlayerListFooter() {
		return listFooter;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		listHeader = header;
		listFooter = footer;
	}
}
