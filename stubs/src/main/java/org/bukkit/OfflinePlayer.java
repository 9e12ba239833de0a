// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A name the server knows, online or not. Offline-mode UUIDs come from the name alone.
 */
public class OfflinePlayer {

	private final String name;
	private final UUID uniqueId;
	private boolean op;
	private boolean playedBefore;

	public OfflinePlayer(String name) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		// Unlike on a real server, this is not written to disk.
		op = value;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	void setPlayedBefore() {
		playedBefore = true;
	}
}
