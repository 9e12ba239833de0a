/*
 * Drives the warn, ban, unban and check commands as an operator against a player, then judges the
 * result by the messages each side received and by whether the server lets the name join again.
 * Each test starts from an emptied plugin folder through BasicsTest, so every warn count and ban
 * list begins empty. Assertions read messages by their distance from the last one with ago(player,
 * n), so they depend on the exact order and number of lines each command sends.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Warns up to the ban they lead to, manual bans, unbans, and the account that /check shows.
 */
class BanWarnTest extends BasicsTest {

	/**
	 * The kick text a banned player receives, up to the reason; each test appends the reason it
	 * expects.
	 */
	private static final String BANNED = "kicked: §cYou have been banned from the server!\n\n§7Reason: §6";

	@Test
	void warnsAreCountedWithReasonsAndTheLimitBansThePlayer() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "warn Bob spam");
		run(alice, "warn Bob caps lock");
		// After the second warn, the count line is two lines before the last one Alice received.
		assertEquals(PR + "§7Number of warns: §c2", ago(alice, 2));
		run(bob, "warns");
		assertEquals(PR + "§7Reason of warn 2: §6caps lock ", ago(bob, 1));
		// The count sits three lines before the last, and the reason of warn 2 sits one before it.
		assertEquals(PR + "§7Your warns: §e2§7/§c3", ago(bob, 3));
		run(alice, "check Bob");
		assertEquals(PR + "§7Banned: No", ago(alice, 1));
		assertTrue(got(alice, "§7Reason of warn 1: §6spam "));

		// With two warns already given, this third one reaches the limit of 3, so Bob is kicked
		// with the limit as the reason.
		run(alice, "warn Bob again");
		assertFalse(bob.isOnline());
		assertTrue(got(bob, BANNED + "Warn limit (3) reached"));
		// server.join answers false when the join is refused, so this shows that the ban holds.
		assertFalse(server.join("Bob"));
		run(alice, "check Bob");
		assertEquals(PR + "§7Reason: §6Warn limit (3) reached", ago(alice, 1));

		// The unban lets Bob join again, and /warns afterwards shows that it also reset his count
		// to 0 of 3.
		run(alice, "unban Bob");
		assertTrue(server.join("Bob"));
		run(bob, "warns");
		assertEquals(PR + "§7Your warns: §e0§7/§c3", ago(bob, 1));
	}

	@Test
	void banKicksAnOnlinePlayerAndRefusesBothOnlineAndOfflineOnesUntilUnban() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		// The reason is made of the remaining words, each followed by a space, which is why every
		// expected reason ends in one.
		run(alice, "ban Bob griefing the spawn");
		assertEquals(BANNED + "griefing the spawn ", last(bob));
		assertFalse(server.join("Bob"));
		// Carol never joined, yet the name is still banned, so her first join is refused and the
		// kick text lands on her offline player.
		run(alice, "ban Carol cheating");
		assertEquals(PR + "§cBanned §eCarol§7.", ago(alice, 1));
		assertFalse(server.join("Carol"));
		assertEquals(BANNED + "cheating ", last(server.getOfflinePlayer("Carol")));
		run(alice, "check Bob");
		assertEquals(PR + "§7Reason: §6griefing the spawn ", ago(alice, 1));

		run(alice, "unban Carol");
		assertEquals(PR + "§7Player §eCarol §7has been §6unbanned§7.", last(alice));
		assertTrue(server.join("Carol"));
		// Unbanning Carol leaves Bob's ban in place.
		assertFalse(server.join("Bob"));
	}

	@Test
	void aBanOutlastsARestart() throws Exception {
		Player alice = staff("Alice");
		join("Bob");
		run(alice, "ban Bob griefing");
		// restart shuts the server down and starts it in the same folder, so the ban can only come
		// from what was saved.
		restart();
		assertFalse(server.join("Bob"));
		alice = staff("Alice");
		run(alice, "check Bob");
		assertEquals(PR + "§7Reason: §6griefing ", ago(alice, 1));
	}

	@Test
	void checkTellsANameThatNeverJoinedFromAPlayerWhoDid() {
		Player alice = staff("Alice");
		join("Bob");
		// Bob quits, so check is asked about an offline player who did join once.
		server.quit(server.getOfflinePlayer("Bob"));
		run(alice, "check Nobody");
		assertEquals(PR + "§cError: This player never joined the server!", ago(alice, 1));
		run(alice, "check Bob");
		assertEquals(PR + "§7Warns: §60", ago(alice, 1));
		assertEquals(PR + "§eBob§7's account:", ago(alice, 2));
	}

	@Test
	void unbanningSomeoneWhoIsNotBannedIsAnError() {
		Player alice = staff("Alice");
		// Bob was never banned, so there is nothing to unban.
		run(alice, "unban Bob");
		assertEquals(PR + "§cError: Player is not banned!", ago(alice, 1));
	}
}
