// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player logs in; a disallowed login is refused with its kick message and the player never joins.
 */
public class PlayerLoginEvent extends PlayerEvent {

	public enum Result {
		/**
		 * Lacks Bukkit's KICK_FULL and KICK_OTHER.
		 */
		ALLOWED, KICK_BANNED, KICK_WHITELIST
	}

	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.kickMessage = message;
	}
}
