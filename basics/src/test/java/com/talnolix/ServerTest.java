/*
 * Tests act as players and the console and compare the exact coloured lines received, so they
 * depend on the shipped message texts; the reload countdown is checked by ticking the scheduler by
 * hand.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Reloads, the server's own commands that Basics guards, unknown commands, and the information
 * commands every player has.
 */
class ServerTest extends BasicsTest {

	@Test
	void rlFromTheConsoleCountsDownThenReloadsAndKicksEveryone() {
		Player bob = join("Bob");
		console("rl");
		// No notice has come after 19 ticks; the first one, for 5 seconds, arrives on tick 20.
		server.getScheduler().tick(19);
		assertFalse(got(bob, "restart in"));
		server.getScheduler().tick(1);
		assertTrue(got(bob, "§7Server will §6restart in §c5 §7seconds!"));
		// By tick 100 the 1-second notice has come; Bob stays online until tick 120, when the
		// reload kicks everyone.
		server.getScheduler().tick(80);
		assertTrue(got(bob, "§7Server will §6restart in §c1 §7second!"));
		assertTrue(bob.isOnline());
		server.getScheduler().tick(20);
		assertFalse(bob.isOnline());
		assertEquals("kicked: " + PR + "§7Server has been §6restarted.\n\n§7You may join again.", last(bob));
		assertTrue(console().contains(PR + "§aServer has been restarted successfully!"));
	}

	@Test
	void reloadCommandsReloadForStaffAndAreRefusedToOthers() throws Exception {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(bob, "reload");
		assertEquals(PR + "§cYou do not have permission to do that!", last(bob));
		// Changed before the reload, so the new shop text, with &7 turned into §7, can only appear
		// once the config is read again.
		config("Messages.Shop", "&7New shop");
		run(alice, "rl");
		assertTrue(got(bob, PR + "§7Server §6reload §7successful."));
		run(alice, "restart");
		assertTrue(alice.isOnline());
		run(bob, "shop");
		assertEquals(PR + "§7New shop", last(bob));
	}

	@Test
	void pluginListIsShownOnlyWithPermission() {
		Player alice = join("Alice");
		alice.addPermission("basics.plugins");
		Player bob = join("Bob");
		run(alice, "pl");
		// This line comes from the server's own plugin list, which counts one loaded plug-in.
		assertEquals("Plugins (1): Basics", last(alice));
		run(bob, "plugins");
		assertEquals(PR + "§cYou do not have permission to do that!", last(bob));
	}

	@Test
	void stopKicksEveryoneAndStopsTheServerOnlyForStaff() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(bob, "stop");
		assertTrue(server.isRunning());
		run(alice, "stop");
		assertFalse(server.isRunning());
		// Bob's kick text is Basics' own, not the server's shutdown text.
		assertEquals("kicked: §cServer shut down!\n\n§7We will be back online soon.", last(bob));
	}

	@Test
	void anUnknownCommandGetsTheConfiguredTextButCommandsAndAliasesDoNot() {
		Player bob = join("Bob");
		run(bob, "foo bar");
		// Bob gets the configured text with the hint to /basics instead of the server's bare
		// unknown-command line.
		assertEquals(PR + "§cUnknown command. Type §6/basics §cto see your commands.", last(bob));
		// Upper-case TS still runs its command, as labels are matched in lower case.
		run(bob, "TS");
		assertEquals(PR + "§7Our TeamSpeak server: §eyour-teamspeak-address", last(bob));
		run(bob, "on");
		// on is an alias of online, so Bob gets the permission refusal and not the unknown-command
		// text.
		assertEquals(PR + "§cYou do not have permission to do that!", ago(bob, 1));
	}

	@Test
	void adsSendTheConfiguredTexts() {
		Player bob = join("Bob");
		run(bob, "website");
		assertEquals(PR + "§7Our website: §eyour-website-address", last(bob));
		run(bob, "shop");
		assertEquals(PR + "§7Our shop: §eyour-shop-address", last(bob));
	}

	@Test
	void uuidAndBasicsShowTheAccountAndTheCommandsThePermissionsAllow() {
		Player bob = join("Bob");
		bob.addPermission("basics.build");
		run(bob, "uuid");
		assertEquals(bob.getUniqueId().toString(), ago(bob, 1));
		bob.getMessages().clear();
		run(bob, "basics");
		List<String> page = bob.getMessages();
		assertEquals("§7UUID: §e" + bob.getUniqueId(), page.get(2));
		assertEquals("§7» §e/build §8| §7Turns build mode on/off.", ago(bob, 1));
		// /build is listed because of basics.build, while /broadcast is left out.
		assertFalse(got(bob, "/broadcast"));
	}
}
