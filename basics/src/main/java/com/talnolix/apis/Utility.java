package com.talnolix.apis;

import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Holds static helpers only; CMD_ban resolves names to UUIDs through it.
 */
public class Utility {

	/**
	 * The UUID the server holds for this name, online or not, which is the key BanWarnAPI stores
	 * records under.
	 */
	public static UUID getUUIDFromName(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

}
