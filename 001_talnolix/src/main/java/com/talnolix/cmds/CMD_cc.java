package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_cc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs.hasPermission("basics.chatclear") || cs.hasPermission("basics.*")) {
			// 100 blank lines are broadcast to push older messages off every player's visible
			// chat.
			Integer i = 0;
			while(i < 100) {
				Bukkit.broadcastMessage(" ");
				i++;
			}
			// Only the sender gets the confirmation. Without permission, nothing is sent at all.
			cs.sendMessage(Main.instance.pr + " §7Successfully cleared the chat.");
		}
		return false;
	}

}
