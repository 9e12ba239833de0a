// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * A player breaks a block where it stands.
 */
public class BlockBreakEvent extends PlayerEvent implements Cancellable {

	/**
	 * Carries no block, unlike Bukkit.
	 */
	public BlockBreakEvent(Player player) {
		super(player);
	}
}
