/*
 * Each test reads whether a world event went through from the server's return value, with config
 * values changed before any player joins.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * The World settings let weather changes, building and achievements through or cancel them.
 */
class WorldRulesTest extends BasicsTest {

	@Test
	void shippedSettingsLetEverythingThrough() {
		Player bob = join("Bob");
		assertTrue(server.breakBlock(bob));
		assertTrue(server.placeBlock(bob));
		assertTrue(server.awardAchievement(bob));
		assertTrue(server.startRain());
	}

	@Test
	void settingsCancelWeatherChangesAchievementsAndBuildingOutsideBuildMode() throws Exception {
		config("World.WeatherChange", false);
		config("World.Achievements", false);
		config("World.OnlyPlayersWithPermissionCanBuild", true);
		Player alice = staff("Alice");
		Player bob = join("Bob");
		assertFalse(server.startRain());
		// A cancelled weather change leaves the world without a storm.
		assertFalse(bob.getWorld().hasStorm());
		assertFalse(server.awardAchievement(bob));
		assertFalse(server.breakBlock(bob));
		assertFalse(server.placeBlock(bob));
		run(alice, "build Bob");
		assertTrue(server.breakBlock(bob));
		assertTrue(server.placeBlock(bob));
		// Build mode is per player: Bob's is on, while Alice, though she is staff, still may not
		// place.
		assertFalse(server.placeBlock(alice));
	}
}
