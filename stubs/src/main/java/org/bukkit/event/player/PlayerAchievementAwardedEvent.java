// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerAchievementAwardedEvent extends PlayerEvent implements Cancellable {

	public PlayerAchievementAwardedEvent(Player player) {
		super(player);
	}
}
