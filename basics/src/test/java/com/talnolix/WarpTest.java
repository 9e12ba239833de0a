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
		assertEquals("world 10.0 70.0 -5.0 yaw 90.0 pitch 15.0", at.toString());
	}
}
