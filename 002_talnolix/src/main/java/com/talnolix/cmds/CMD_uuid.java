package com.talnolix.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_uuid implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The cast assumes a player sender; other senders raise ClassCastException.
		Player p = (Player) cs;
		// Both lines print the same UUID text.
		p.sendMessage(p.getUniqueId() + "");
		p.sendMessage(p.getUniqueId().toString() + "");
		return false;
	}

}
