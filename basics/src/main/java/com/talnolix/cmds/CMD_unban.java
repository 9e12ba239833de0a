/*
 * Handles /unban by resolving the name to a UUID and clearing whichever ban BanWarnAPI has
 * recorded, checking the manual ban first as unban itself does.
 */
package com.talnolix.cmds;

import com.talnolix.apis.BanWarnAPI;
import com.talnolix.apis.Utility;
import com.talnolix.main.Main;

import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_unban implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs.hasPermission("basics.unban") || cs.hasPermission("basics.*")) {
			if (args.length == 1) {
				UUID target = Utility.getUUIDFromName(args[0]);
				// A UUID with no record reads as false here, which leads to the "not banned"
				// error.
				if (BanWarnAPI.getIfBanned(target) == true) {
					BanWarnAPI.unban(target);
					OfflinePlayer otarget = Bukkit.getOfflinePlayer(args[0]);
					// Only a manual ban is also pardoned in the server's name ban list.
					Bukkit.getBanList(BanList.Type.NAME).pardon(otarget.getName());
					cs.sendMessage(Main.instance.pr + " §7Player §e" + args[0] + " §7has been §6unbanned§7.");
				} else if (BanWarnAPI.getIfBannedForWarnLimit(target) == true) {
					// Clearing the warn-limit flag also resets the player's warns inside unban.
					BanWarnAPI.unban(target);
					cs.sendMessage(Main.instance.pr + " §7Player §e" + args[0] + " §7has been §6unbanned§7.");
				} else if (BanWarnAPI.getIfBanned(target) == false && BanWarnAPI.getIfBannedForWarnLimit(target) == false) {
					cs.sendMessage(Main.instance.pr + " §cError: Player is not banned!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/unban <player>");
					return true;
				}
				return true;
			} else {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/unban <player>");
				return true;
			}
		}
		return false;
	}

}
