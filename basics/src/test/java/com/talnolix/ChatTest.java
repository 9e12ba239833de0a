/*
 * Sends chat through server.chat and commands through run, then checks the exact lines that each
 * player received. This covers the chat format, the colour menu, the global and per-player mutes,
 * chat clearing, private messages and broadcasts. The chosen colour and a mute are both checked
 * after restart(), which starts again in the same folder, so they must come back from what was
 * saved there. Permissions are granted per player with addPermission, while staff() makes a player
 * an operator.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/**
 * Chat: its format and colours, mutes, clearing, private messages and broadcasts.
 */
class ChatTest extends BasicsTest {

	@Test
	void chatLinesTakeTheConfiguredFormat() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		server.chat(alice, "hello &cthere");
		// The format wraps the message without turning & codes into colours, so "&c" reaches Bob
		// just as it was typed.
		assertEquals("§7Alice §8» §fhello &cthere", last(bob));
		// Dollar signs and backslashes must pass through unchanged; a replacement done with a
		// regular expression would read them as group references and escapes.
		server.chat(alice, "that costs $5 \\o/");
		assertEquals("§7Alice §8» §fthat costs $5 \\o/", last(bob));
	}

	@Test
	void colorMenuStoresTheColourThatTheNextChatLineCarries() throws Exception {
		Player alice = join("Alice");
		alice.addPermission("basics.colorchat");
		run(alice, "color");
		assertEquals("§7Your §6chat color§7:", alice.getOpenInventory().getTitle());
		assertEquals("§cRed", alice.getOpenInventory().getItem(0).getItemMeta().getDisplayName());
		// Clicking slot 0 picks red: the call returns false and the menu is closed.
		assertFalse(server.click(alice, 0));
		assertNull(alice.getOpenInventory());
		server.chat(alice, "red words");
		// The colour code follows the format's own §f, so it colours only the message and not the
		// name.
		assertEquals("§7Alice §8» §f§cred words", last(alice));

		run(alice, "color");
		// Slot 8 turns the colour off again, as the plain line below shows.
		server.click(alice, 8);
		server.chat(alice, "plain words");
		assertEquals("§7Alice §8» §fplain words", last(alice));
	}

	@Test
	void aColourPickedBeforeARestartStillColoursChatAndIsMarked() throws Exception {
		Player alice = join("Alice");
		alice.addPermission("basics.colorchat");
		run(alice, "color");
		// Slot 2 picks the colour that appears as §b after the restart.
		server.click(alice, 2);
		restart();
		alice = join("Alice");
		alice.addPermission("basics.colorchat");
		server.chat(alice, "still blue");
		assertEquals("§7Alice §8» §f§bstill blue", last(alice));
		run(alice, "color");
		// After the restart the chosen slot is shown as glowstone dust, while the other colours
		// stay clay balls.
		assertEquals(Material.GLOWSTONE_DUST, alice.getOpenInventory().getItem(2).getType());
		assertEquals(Material.CLAY_BALL, alice.getOpenInventory().getItem(0).getType());
	}

	@Test
	void colorMenuPassesOverUnnamedItemsAndOutsideClicksAndAnUnknownItemClosesIt() {
		Player alice = join("Alice");
		alice.addPermission("basics.colorchat");
		run(alice, "color");
		// Slot 3 now holds an item without meta and therefore without a display name, so the click
		// on it must be passed over.
		alice.getOpenInventory().getItem(3).setItemMeta(null);
		server.click(alice, 3);
		// Slot -1 stands for a click outside the menu, and the menu stays open.
		server.click(alice, -1);
		assertEquals("§7Your §6chat color§7:", alice.getOpenInventory().getTitle());
		// A display name that is none of the menu's colours closes the menu and reports an error
		// to the player.
		ItemMeta unknown = new ItemMeta();
		unknown.setDisplayName("§1Dark Blue");
		alice.getOpenInventory().getItem(4).setItemMeta(unknown);
		server.click(alice, 4);
		assertNull(alice.getOpenInventory());
		assertTrue(last(alice).startsWith("§cAn error has occurred."));
	}

	@Test
	void chatclearAndItsAliasPushOldLinesAway() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		// Clearing first means that the count below holds only the lines sent by the two clears.
		bob.getMessages().clear();
		run(alice, "cc");
		run(alice, "chatclear");
		// /cc and /chatclear each push 100 lines, which gives 200, and the last of them is a
		// single space.
		assertEquals(200, bob.getMessages().size());
		assertEquals(" ", last(bob));
		assertEquals(PR + "§7Successfully cleared the chat.", last(alice));
	}

	@Test
	void globalmuteStopsChatUntilItIsToggledOffAndBypassPasses() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "gmute");
		// The announcement comes one line before the last that Bob received.
		assertEquals(PR + "§7Global mute is now §aactive§7.", ago(bob, 1));
		bob.getMessages().clear();
		server.chat(bob, "anyone?");
		assertTrue(got(bob, "Global mute is §6active"));
		assertFalse(got(alice, "anyone?"));
		// Alice is an operator, so she still chats through the global mute.
		server.chat(alice, "staff may talk");
		assertTrue(got(bob, "staff may talk"));
		// globalmute is the same toggle as gmute, so this turns the mute off again.
		run(alice, "globalmute");
		server.chat(bob, "thanks");
		assertTrue(got(alice, "thanks"));
	}

	@Test
	void muteSilencesOnePlayerUntilUnmute() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "mute Bob");
		server.chat(bob, "hello");
		assertFalse(got(alice, "hello"));
		assertTrue(got(bob, "You have been §6muted§c."));
		run(alice, "mute Bob");
		assertEquals(PR + "§cError: This player is already muted!", ago(alice, 1));
		// With basics.mutebypass, a muted player's chat goes through.
		bob.addPermission("basics.mutebypass");
		server.chat(bob, "bypassing");
		assertTrue(got(alice, "bypassing"));
		run(alice, "unmute Bob");
		assertEquals(PR + "§7Your mute has been §alifted§7.", ago(bob, 2));
		run(alice, "unmute Bob");
		assertEquals(PR + "§cError: This player is not muted!", ago(alice, 1));
	}

	@Test
	void aMuteOutlastsARestart() throws Exception {
		Player alice = staff("Alice");
		join("Bob");
		run(alice, "mute Bob");
		// The mute is given before the restart and must still silence Bob afterwards.
		restart();
		alice = join("Alice");
		Player bob = join("Bob");
		server.chat(bob, "after restart");
		assertFalse(got(alice, "after restart"));
	}

	@Test
	void msgReachesOnlyTheTarget() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		Player carol = join("Carol");
		run(alice, "msg Bob see you");
		assertEquals(PR + "§eAlice §7-> You§8: §7see you ", last(bob));
		assertEquals(PR + "§7You -> §eBob§8: §7see you ", last(alice));
		assertFalse(got(carol, "see you"));
		// A message to oneself is refused with an error.
		run(alice, "msg Alice me");
		assertEquals(PR + "§cError: You cannot send private messages to yourself!", ago(alice, 1));
	}

	@Test
	void broadcastReachesEveryone() {
		Player alice = staff("Alice");
		Player bob = join("Bob");
		run(alice, "broadcast &cServer news");
		// Unlike chat, a broadcast turns &c into §c, ends in a space, and is also printed to the
		// console.
		assertEquals(PR + "§e§cServer news ", last(bob));
		assertTrue(console().contains(PR + "§e§cServer news "));
	}
}
