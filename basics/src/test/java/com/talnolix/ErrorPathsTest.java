/*
 * Covers the refusals that commands give: missing permission, wrong argument counts, unknown
 * players, and console senders. Each case clears the sender's messages first and then compares the
 * whole list, so both the text and the number of lines sent must match exactly. Console replies
 * are read from the captured console output and split into lines.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * The refusals: no permission, wrong argument counts, unknown players, and senders a command is
 * not for.
 */
class ErrorPathsTest extends BasicsTest {

	@Test
	void playersWithoutPermissionGetTheNoPermissionText() {
		Player bob = join("Bob");
		// The exact refusal text, prefix included.
		String nop = PR + "§cYou do not have permission to do that!";
		for (String command : new String[] {"weather sun", "time day", "fly", "gm 1", "tp Bob", "op Bob", "deop Bob", "setwarp a",
				"delwarp a", "speed get", "heal", "broadcast x", "color", "kickall x", "rl x"}) {
			// Clearing first means that only this command's replies are compared.
			bob.getMessages().clear();
			run(bob, command);
			assertEquals(Collections.singletonList(nop), bob.getMessages(), command);
		}
		// These return false after the refusal, so the server adds the command's usage.
		for (String command : new String[] {"build", "globalmute", "mute Bob", "unmute Bob", "online", "kick Bob x", "tpall",
				"maintenance on", "staffchat login", "warps", "ban Bob x", "warn Bob x"}) {
			bob.getMessages().clear();
			run(bob, command);
			// The usage line the server adds is the command name with a slash.
			assertEquals(Arrays.asList(nop, "/" + command.split(" ")[0]), bob.getMessages(), command);
		}
	}

	@Test
	void wrongArgumentsAndUnknownPlayersGetTheErrorAndSyntaxLines() {
		Player alice = staff("Alice");
		join("Bob");
		String incorrect = "§cError: Incorrect use!";
		String notFound = "§cError: Player not found!";
		// Each case lists the command, its error line and its syntax line. Both lines carry the
		// prefix and must be the only two that Alice receives.
		String[][] cases = {
			{"weather", "§cError: Insert a correct type of weather!", "/weather <sun, rain>"},
			{"time dusk", incorrect, "/time <day, night>"},
			{"build a b", incorrect, "/build [player]"},
			{"build Nobody", notFound, "/build [player]"},
			{"fly a b", incorrect, "/fly [player]"},
			{"fly Nobody", notFound, "/fly [player]"},
			{"gm 1 Nobody", notFound, "/gamemode <0, 1, 2, 3> [player]"},
			{"tp Nobody", notFound, "/teleport <player> [player]"},
			{"tp a b c", incorrect, "/teleport <player> [player]"},
			{"tpall Nobody", notFound, "/tpall [player]"},
			{"speed", incorrect, "/speed <number(0.1-1), get, reset> [player]"},
			{"speed 0.5 Nobody", notFound, "/speed <number(0.1-1), get, reset> [player]"},
			{"heal a b", incorrect, "/heal [player]"},
			{"heal Nobody", notFound, "/heal [player]"},
			{"gmute x", incorrect, "/globalmute"},
			{"mute", incorrect, "/mute <player>"},
			{"mute Nobody", notFound, "/mute <player>"},
			{"unmute Nobody", notFound, "/unmute <player>"},
			{"op", incorrect, "/op <player>"},
			{"deop Bob", "§cError: Bob is not an operator.", "/deop <player>"},
			{"kick Bob", incorrect, "/kick <player> <reason>"},
			{"kick Nobody x", notFound, "/kick <player> <reason>"},
			{"kickall", incorrect, "/kickall <reason>"},
			{"setwarp", incorrect, "/setwarp <name>"},
			{"warp", incorrect, "/warp <name>"},
			{"delwarp", incorrect, "/delwarp <name>"},
			{"msg Bob", incorrect, "/msg <player> <message>"},
			{"msg Nobody hi", notFound, "/msg <player> <message>"},
			{"broadcast", incorrect, "/broadcast <message>"},
			{"color x", incorrect, "/color"},
			{"maintenance", incorrect, "/maintenance <on, off>"},
			{"maintenance off", "§cError: Maintenance mode is not active!", "/maintenance <on, off>"},
			{"sc logout", "§cError: Not logged in!", "/sc <login, logout, list>"},
			{"ban Bob", incorrect, "/ban <player> <reason>"},
			{"warn Bob", incorrect, "/warn <player> <reason>"},
			{"warn Nobody x", notFound, "/warn <player> <reason>"},
			{"unban", incorrect, "/unban <player>"},
			{"check", incorrect, "/check <player>"},
		};
		for (String[] c : cases) {
			alice.getMessages().clear();
			run(alice, c[0]);
			// The command is passed as the assertion message, so a failure names its case.
			assertEquals(Arrays.asList(PR + c[1], PR + "§cSyntax: §7" + c[2]), alice.getMessages(), c[0]);
		}
	}

	@Test
	void theConsoleMustNameATargetAndCannotUsePlayerOnlyCommands() {
		// The console has no location or body, so commands that would act on the sender itself
		// must either name a target or refuse.
		console("fly");
		console("tp Alice");
		console("heal");
		console("time day");
		console("warns");
		console("msg Alice hi");
		console("sc list");
		console("warp spawn");
		console("delwarp spawn");
		// Each console line is compared whole, after the output is split on line breaks.
		List<String> lines = Arrays.asList(console().split("\n"));
		assertTrue(lines.contains(PR + "§cSyntax: §7/fly <player>"));
		assertTrue(lines.contains(PR + "§cSyntax: §7/teleport <player> <player>"));
		assertTrue(lines.contains(PR + "§cSyntax: §7/heal [player]"));
		assertTrue(lines.contains(PR + "§cError: This command can only be used by a player!"));
		assertTrue(lines.contains(PR + "§cError: This command can only be executed by a player!"));
		// Two wordings of the player-only error exist; the "executed by" one must appear exactly
		// five times for the commands above.
		assertEquals(5, Collections.frequency(lines, PR + "§cError: This command can only be executed by a player!"));
	}
}
