// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.command;

import java.util.List;

/**
 * A command that a plug-in declares in its plugin.yml and serves with its executor.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) {
		super(name, aliases);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor; when it returns false the sender gets "/" and the command's name, the usage
	 * a real server sends for a command whose plugin.yml entry gives none (this one reads none).
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		// No executor means nothing runs, unlike Bukkit's plugin fallback.
		if (executor != null && !executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("/" + getName());
		}
	}
}
