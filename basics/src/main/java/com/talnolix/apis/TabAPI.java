package com.talnolix.apis;

import org.bukkit.entity.Player;

/**
 * Stateless helper; everything goes through the static method, so no instance is needed.
 */
public class TabAPI {
	
	/**
	 * Sets the header and footer of this player's tab list.
	 */
	public static void sendTablist(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
	
}
