/*
 * Tests give players permissions or staff status and then check two things: the effect on the
 * server, such as who stays online or what a ping shows, and the exact text each player receives.
 * The last test restarts to show that maintenance mode is kept.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Staff commands: operators, the online list, kicks, staff chat and maintenance mode.
 */
class StaffTest extends BasicsTest {

	@Test
	void opAndDeopWorkOnOnlineAndOfflineNames() {
		Player bob = join("Bob");
		console("op Bob");
		assertTrue(bob.isOp());
		assertEquals(PR + "§7You are now an §6operator§7.", ago(bob, 1));
		// Bob is an operator now, so he may make Carol one, although she has not joined yet.
		run(bob, "operator Carol");
		assertEquals(PR + "§eCarol §7is now an §6operator§7.", last(bob));
		Player carol = join("Carol");
		// Carol joins already an operator because the server keeps one record per name, even
		// before the first join.
		assertTrue(carol.isOp());
		server.quit(carol);
		run(bob, "deoperator Carol");
		assertFalse(carol.isOp());
		console("deop Bob");
		assertFalse(bob.isOp());
		assertEquals(PR + "§7You are §cno longer §7an §6operator§7.", ago(bob, 1));
	}

	@Test
	void onlineAndItsAliasListThePlayers() {
		Player alice = staff("Alice");
		join("Bob");
		run(alice, "on");
		assertEquals(PR + "§7There are currently §e2 §7players online:", ago(alice, 1));
		// Names come in join order, each followed by a space, hence the trailing space.
		assertEquals(PR + "§eAlice Bob ", last(alice));
		console("online");
		// The console gets the same line, ended by the platform's line separator.
		assertTrue(console().endsWith(PR + "§eAlice Bob " + System.lineSeparator()));
	}

	@Test
	void kickRemovesOnePlayerWithTheReason() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "kick Bob too loud");
		// The reason words are joined with a space after each, so "too loud" ends in a space.
		assertEquals("kicked: §cYou have been kicked from the server!\n\n§7Reason: §6too loud ", last(bob));
		assertFalse(bob.isOnline());
	}

	@Test
	void kickallKicksEveryoneButStaff() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		carol.addPermission("basics.kickall");
		run(alice, "kickall restart soon");
		assertFalse(bob.isOnline());
		// Alice, as staff, and Carol, with basics.kickall, both stay.
		assertTrue(alice.isOnline() && carol.isOnline());
		assertTrue(last(bob).endsWith("§7Reason: §6restart soon "));
	}

	@Test
	void staffchatLoginListLogoutAndHashLinesReachOnlyLoggedInStaff() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		alice.addPermission("basics.staffchat");
		bob.addPermission("basics.staffchat");
		run(alice, "sc login");
		run(bob, "staffchat login");
		assertEquals("§cStaffChat §8| §eBob §6logged in§7.", last(alice));
		run(alice, "sc list");
		assertEquals(PR + "§eAlice Bob ", last(alice));
		// A chat line starting with # goes to staff chat with the # removed.
		server.chat(alice, "#meeting now");
		assertEquals("§cStaffChat §8| §eAlice§8: §7meeting now", last(bob));
		assertFalse(got(carol, "meeting now"));
		run(bob, "sc logout");
		assertEquals("§cStaffChat §8| §eBob §6logged out§7.", last(alice));
		server.chat(alice, "#only me");
		assertFalse(got(bob, "only me"));
		run(alice, "sc login");
		assertEquals(PR + "§cError: Already logged in!", ago(alice, 1));
	}

	@Test
	void maintenanceKicksAndRefusesPlayersWithoutPermissionAndChangesTheServerList() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		carol.addPermission("basics.maintenance");
		run(alice, "maintenance on");
		assertFalse(bob.isOnline());
		assertTrue(carol.isOnline());
		assertEquals("kicked: §cThe server is in maintenance mode.\n\n§7Please try again later.", last(bob));
		// Bob is now refused at login, not only kicked.
		assertFalse(server.join("Bob"));
		assertEquals(0, server.ping().getMaxPlayers());
		assertEquals("§cMaintenance\n§7We will be back soon.", server.ping().getMotd());
		server.quit(carol);
		// Carol may rejoin, since her permission stays on her record while she is offline.
		assertTrue(server.join("Carol"));
		assertTrue(got(alice, "§6Maintenance mode §7has been §aenabled§7."));
		run(alice, "maintenance on");
		assertTrue(got(alice, "§cError: Maintenance mode is already active!"));

		run(alice, "maintenance off");
		// Once maintenance is off, the configured MOTD and the server's own limit of 20 return.
		assertEquals("§6Basics §7server\n§eWelcome!", server.ping().getMotd());
		assertEquals(20, server.ping().getMaxPlayers());
		assertTrue(server.join("Bob"));
	}

	@Test
	void maintenanceOutlastsARestart() throws Exception {
		console("maintenance on");
		restart();
		assertFalse(server.join("Bob"));
	}
}
