// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
