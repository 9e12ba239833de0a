/*
 * Sends a player their own UUID, printed twice with the same text.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_uuid implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a player has a UUID of its own to show.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			return true;
		}
		Player p = (Player) cs;
		p.sendMessage(p.getUniqueId() + "");
		p.sendMessage(p.getUniqueId().toString());
		// Returning false after sending lets Bukkit also show the command's usage.
		return false;
	}

}
