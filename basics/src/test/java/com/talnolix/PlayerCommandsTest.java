/*
 * Runs the commands that change the world and players as an operator, or as a player with one
 * permission, and reads the resulting state straight from the world and the players. This covers
 * weather, time, build mode, flight, speed, healing, game modes and teleports. Most commands act
 * on the sender when no name is given and on the named player otherwise. Where a message is
 * checked, it is the last line the affected player received.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The commands that change a player's world, mode, flight, speed, health and place.
 */
class PlayerCommandsTest extends BasicsTest {

	@Test
	void weatherAndTimeChangeTheWorld() {
		Player alice = staff("Alice");
		run(alice, "weather rain");
		assertTrue(alice.getWorld().hasStorm());
		run(alice, "weather sun");
		assertFalse(alice.getWorld().hasStorm());
		run(alice, "time night");
		// Night sets the full time to 16000 and day sets it to 0.
		assertEquals(16000, alice.getWorld().getFullTime());
		run(alice, "time day");
		assertEquals(0, alice.getWorld().getFullTime());
		assertEquals(PR + "§7Ingame time is set to §6day§7.", last(alice));
	}

	@Test
	void buildTogglesBuildModeForTheSenderOrAnotherPlayer() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		alice.addPermission("basics.build");
		// The clay ball shows that entering build mode empties the inventory.
		alice.getInventory().addItem(new ItemStack(Material.CLAY_BALL));
		run(alice, "build");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertNull(alice.getInventory().getItem(0));
		run(alice, "build");
		// Leaving build mode sets adventure, not the mode that Alice had before.
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		// Alice holds only basics.build and no operator status, which is still enough to toggle
		// Bob's build mode.
		run(alice, "build Bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		assertEquals(PR + "§7Your build mode has been §aenabled§7.", last(bob));
	}

	@Test
	void flyTogglesFlightForTheSenderOrAnotherPlayer() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "fly");
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		run(alice, "fly");
		// Toggling off clears both the permission to fly and the flying itself.
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		run(alice, "fly Bob");
		assertTrue(bob.getAllowFlight() && bob.isFlying());
	}

	@Test
	void speedSetsGetsAndResetsWalkingOrFlyingSpeed() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "speed 0.5");
		assertEquals(0.5f, alice.getWalkSpeed());
		run(alice, "speed get");
		assertEquals(PR + "§7Your §6walking speed §7is §a0.5§7.", last(alice));
		run(alice, "speed reset");
		// Reset brings the walking speed back to 0.2.
		assertEquals(0.2f, alice.getWalkSpeed());
		// Bob is flying, so the speed goes to his flying speed and his walking speed stays 0.2.
		bob.setFlying(true);
		run(alice, "speed 0.9 Bob");
		assertEquals(0.9f, bob.getFlySpeed());
		assertEquals(0.2f, bob.getWalkSpeed());
		// 0.25 is answered with the number error, one line before the syntax line.
		run(alice, "speed 0.25");
		assertEquals(PR + "§cError: <number> must be a number!", ago(alice, 1));
	}

	@Test
	void healRestoresHealthAndFood() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		alice.setHealth(3);
		alice.setFoodLevel(4);
		bob.setHealth(5);
		// Heal brings both health and food to 20.
		run(alice, "heal");
		run(alice, "heal Bob");
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		assertEquals(20, bob.getHealth());
		assertEquals(PR + "§7Your §6health §7has been restored.", last(bob));
	}

	@Test
	void gamemodeAndItsAliasSetTheMode() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "gamemode creative");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		// The mode can be given as a number, and 3 is spectator.
		run(alice, "gm 3");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		run(alice, "gm 2 Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		// From the console the mode works once a target is named.
		console("gamemode 0 Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
	}

	@Test
	void teleportAndTpallMovePlayers() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		bob.teleport(new Location(bob.getWorld(), 1, 2, 3));
		carol.teleport(new Location(carol.getWorld(), 7, 8, 9));
		run(alice, "tp Bob");
		assertEquals(1, alice.getLocation().getX());
		// With two names, the first player is moved to the second.
		run(alice, "teleport Bob Carol");
		assertEquals(7, bob.getLocation().getX());
		assertEquals(PR + "§7You have been teleported to §eCarol§7.", last(bob));
		alice.teleport(new Location(alice.getWorld(), -4, 64, 4));
		// tpall moves every other player to the sender.
		run(alice, "tpall");
		assertEquals(-4, bob.getLocation().getX());
		assertEquals(-4, carol.getLocation().getX());
		carol.teleport(new Location(carol.getWorld(), 30, 64, 30));
		// With a name, tpall moves everyone, the sender included, to that player.
		run(alice, "tpall Carol");
		assertEquals(30, alice.getLocation().getX());
		assertEquals(30, bob.getLocation().getX());
	}
}
