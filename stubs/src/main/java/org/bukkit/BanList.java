// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server's own list of banned names, with the reason of each. The server refuses a name on it
 * at login, before any plug-in sees the login. It lasts for one run.
 */
public class BanList {

	public enum Type {
		NAME
	}

	private final Map<String, String> reasons = new LinkedHashMap<>();

	public void addBan(String target, String reason, Date expires, String source) {
		// Unlike Bukkit, this drops the expiry and the source.
		reasons.put(target.toLowerCase(), reason);
	}

	public void pardon(String target) {
		reasons.remove(target.toLowerCase());
	}

	public boolean isBanned(String target) {
		return reasons.containsKey(target.toLowerCase());
	}

	String getReason(String target) {
		return reasons.get(target.toLowerCase());
	}
}
