// Stand-in for the Bukkit server API: our own code, holding only what Basics and bStats call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String node);
}
