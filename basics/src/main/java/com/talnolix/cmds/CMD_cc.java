/*
 * Clears chat for everyone by sending 100 blank lines to each online player, which pushes earlier
 * messages out of view.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_cc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs.hasPermission("basics.chatclear") || cs.hasPermission("basics.*")) {
			for (int i = 0; i < 100; i++) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(" ");
				}
			}
			cs.sendMessage(Main.instance.pr + " §7Successfully cleared the chat.");
			return true;
		}
		// Without permission nothing is sent, and returning false lets Bukkit show the command's
		// usage.
		return false;
	}

}
