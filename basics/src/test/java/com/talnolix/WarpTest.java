/*
 * Tests set warps as a permitted player or as staff. They then check that warping restores the
 * full position, yaw and pitch included, and that the warp list survives a restart and shrinks on
 * delwarp.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WarpTest extends BasicsTest {

	@Test
	void warpTakesThePlayerBackToWhereItWasSet() {
		Player alice = join("Alice");
		alice.addPermission("basics.setwarp");
		alice.teleport(new Location(alice.getWorld(), 10, 70, -5, 90, 15));
		run(alice, "setwarp home");
		alice.teleport(new Location(alice.getWorld(), 0, 64, 0));

		run(alice, "warp home");

		assertTrue(last(alice).contains("Teleported to §ehome"));
		Location at = alice.getLocation();
		// The world name, coordinates, yaw and pitch all come back as set at 10, 70, -5, 90, 15.
		assertEquals("world 10.0 70.0 -5.0 yaw 90.0 pitch 15.0", at.toString());
	}

	@Test
	void warpsListsTheWarpsAndDelwarpRemovesOne() throws Exception {
		Player alice = staff("Alice");
		run(alice, "setwarp spawn");
		run(alice, "setwarp arena");
		run(alice, "setwarp arena");
		assertEquals(PR + "§cError: This warp already exists!", ago(alice, 1));
		restart();
		alice = staff("Alice");
		run(alice, "warps");
		// arena is listed before spawn, though it was set later.
		assertEquals("§7- §earena", ago(alice, 3));
		assertEquals("§7- §espawn", ago(alice, 2));
		run(alice, "delwarp arena");
		assertEquals(PR + "§6Warp §earena §7has been deleted successfully.", last(alice));
		run(alice, "warp arena");
		assertEquals(PR + "§cError: This warp does not exist!", ago(alice, 1));
		run(alice, "delwarp arena");
		assertEquals(PR + "§cError: This warp does not exist!", ago(alice, 1));
	}
}
