/*
 * Joins and quits named players and checks the messages and tab list each one sees, then the
 * server-list entry. Turning messages off goes through config(), which saves the key and reloads
 * before anyone joins.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * What players see when they join and quit, their tab list, and the server-list entry.
 */
class JoinQuitTest extends BasicsTest {

	@Test
	void joinAndQuitMessagesAreConfiguredAndStaffHaveTheirOwn() {
		Player alice = join("Alice");
		List<String> seen = alice.getMessages();
		// The welcome is the second message that Alice gets when she joins.
		assertEquals("§7Welcome to the server, §eAlice§7!", seen.get(1));
		assertEquals("§8[§a+§8] §7Alice", last(alice));
		staff("Bob");
		// Operators joining and quitting get their own Staff format.
		assertEquals("§8[§a+§8] §cStaff §eBob", last(alice));
		server.quit(server.getOfflinePlayer("Bob"));
		assertEquals("§8[§c-§8] §cStaff §eBob", last(alice));
		join("Carol");
		server.quit(server.getOfflinePlayer("Carol"));
		assertEquals("§8[§c-§8] §7Carol", last(alice));
	}

	@Test
	void turnedOffJoinAndQuitMessagesAreNotSent() throws Exception {
		// Each config() call reloads, so all three settings are read before the players join.
		config("Join.Public.enabled", false);
		config("Quit.Public.enabled", false);
		config("Join.Private.enabled", false);
		Player alice = join("Alice");
		join("Bob");
		server.quit(server.getOfflinePlayer("Bob"));
		assertTrue(alice.getMessages().isEmpty());
	}

	@Test
	void theTabListShowsTheHeaderAndFooter() {
		join("Alice");
		Player bob = join("Bob");
		assertEquals("§6Basics\n§7Welcome, §eBob§7!", bob.getPlayerListHeader());
		// The count of 2 includes Bob himself, out of 20 slots.
		assertEquals("§7Players online: §e2§7/§e20", bob.getPlayerListFooter());
	}

	@Test
	void theServerListShowsTheMotd() {
		assertEquals("§6Basics §7server\n§eWelcome!", server.ping().getMotd());
		// The server list shows the same 20 slots as the footer.
		assertEquals(20, server.ping().getMaxPlayers());
	}
}
