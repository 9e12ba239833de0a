/*
 * Handles /ban for a player who may be online or offline. It joins the reason, records the ban
 * through BanWarnAPI, and tells the sender. The offline path also adds a name entry to the server
 * ban list, while the online path kicks the player instead.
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
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CMD_ban implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!cs.hasPermission("basics.ban") && !cs.hasPermission("basics.*")) {
			cs.sendMessage(Main.instance.nop);
		} else {
			// Both a name and at least one reason word are required.
			if (args.length <= 1) {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/ban <player> <reason>");
				return true;
			} else if (args.length >= 2) {
				if (Bukkit.getPlayer(args[0]) == null) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					UUID uuid = Utility.getUUIDFromName(target.getName());
					String reason = "";
					// Every word after the name is followed by a space, so "/ban Steve spam bots"
					// stores "spam bots " with a trailing space.
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					BanWarnAPI.ban(uuid, reason);
					// Null expiry and null source give a permanent name ban with no recorded
					// source.
					Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), reason, null, null);
					cs.sendMessage(Main.instance.pr + " §cBanned §e" + target.getName() + "§7.");
					cs.sendMessage(Main.instance.pr + " §7Reason: §6" + reason);
					return true;
				} else {
					Player target = Bukkit.getPlayer(args[0]);
					UUID uuid = Utility.getUUIDFromName(target.getName());
					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					// The kick text fills %newline% and then %reason% from the configured banned
					// message. The literal replace keeps characters in the reason from being
					// treated as regex replacement syntax.
					target.kickPlayer(Main.instance.bannedmsg.replaceAll("%newline%", "\n").replace("%reason%", reason));
					BanWarnAPI.ban(uuid, reason);
					cs.sendMessage(Main.instance.pr + " §cBanned §e" + target.getName() + "§7.");
					cs.sendMessage(Main.instance.pr + " §7Reason: §6" + reason);
					return true;
				}
			}
		}
		// Reached only after the no-permission message has been sent.
		return false;
	}

}
