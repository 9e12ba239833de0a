/*
 * Answers a player's command with their account details and a help list of commands. Each
 * privileged command is listed only if the player holds its specific permission or the basics.*
 * wildcard. Senders other than players get no output.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_basics implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			// The § codes are Minecraft formatting codes: §7 gray, §e yellow, §8 dark gray, §l
			// bold.
			p.sendMessage(Main.instance.pr + " §7Your account details:");
			p.sendMessage("§7Name: §e" + p.getName());
			// The UUID stays the same across name changes, while the entity ID belongs to the
			// current entity instance and changes when the player rejoins.
			p.sendMessage("§7UUID: §e" + p.getUniqueId().toString());
			p.sendMessage("§7EntityID: §e" + p.getEntityId());
			p.sendMessage("§7§l-----");
			p.sendMessage(Main.instance.pr + " §7You have access to the following commands:");
			// These five entries are shown to every player without any permission check.
			p.sendMessage("§7» §e/shop §8| §7Shows information about the shop.");
			p.sendMessage("§7» §e/ts §8| §7Shows information about the TeamSpeak3 server.");
			p.sendMessage("§7» §e/website §8| §7Shows information about the website.");
			p.sendMessage("§7» §e/msg §8| §7Sends private messages to specific players.");
			p.sendMessage("§7» §e/warp §8| §7Teleports you to a warp point.");
			// Each guarded entry follows the same pattern: the specific basics.<name> node or the
			// basics.* wildcard reveals the line, so a wildcard holder sees every entry.
			if(p.hasPermission("basics.broadcast") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/broadcast §8| §7Broadcast a message.");
			}
			if(p.hasPermission("basics.chatclear") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/cc §8| §7Clears the chat.");
			}
			if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/color §8| §7Permanently changes your chat color.");
			}
			if(p.hasPermission("basics.setwarp") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/setwarp §8| §7Sets a warp point.");
			}
			if(p.hasPermission("basics.delwarp") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/delwarp §8| §7Deletes a warp point.");
			}
			if(p.hasPermission("basics.op") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/op §8| §7Gives a player operator rights.");
			}
			if(p.hasPermission("basics.deop") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/deop §8| §7Withdraws a player's operator rights.");
			}
			if(p.hasPermission("basics.delwarp") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/delwarp §8| §7Deletes a warp point.");
			}
			if(p.hasPermission("basics.build") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/build §8| §7Turns build mode on/off.");
			}
			if(p.hasPermission("basics.delwarp") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/delwarp §8| §7Deletes a warp point.");
			}
			if(p.hasPermission("basics.delwarp") || p.hasPermission("basics.*")) {
				p.sendMessage("§7» §e/delwarp §8| §7Deletes a warp point.");
			}
		}
		return false;
	}

}
