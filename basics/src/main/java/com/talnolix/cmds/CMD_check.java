/*
 * Handles /check by showing a player's warn count, each warn reason and ban status from
 * BanWarnAPI. An online player is looked up directly. An offline name must have joined before, and
 * only that path reads the ban flags.
 */
package com.talnolix.cmds;

import com.talnolix.apis.BanWarnAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_check implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs.hasPermission("basics.check") || cs.hasPermission("basics.*")) {
			if (args.length == 1) {
				if (Bukkit.getPlayer(args[0]) != null) {
					Player target = Bukkit.getPlayer(args[0]);
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's account:");
					cs.sendMessage(Main.instance.pr + " §7Warns: §6" + BanWarnAPI.getWarns(target.getUniqueId()));
					// Together with the loop below, this prints reasons 1 through n. For example,
					// with 3 warns it shows the reasons of warns 1, 2 and 3.
					if (BanWarnAPI.getWarns(target.getUniqueId()) == 1) {
						cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), 1));
					} else if (BanWarnAPI.getWarns(target.getUniqueId()) >= 2) {
						cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), 1));
						// The count is read again from the file on each pass.
						for (int i = 2; i <= BanWarnAPI.getWarns(target.getUniqueId()); i++) {
							cs.sendMessage(Main.instance.pr + " §7Reason of warn " + i + ": §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), i));
						}
					}
					// The online path prints "No" without reading either ban flag.
					cs.sendMessage(Main.instance.pr + " §7Banned: No");
					return false;
				} else {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					// This message is only reached for a name that never played on this server.
					if (!target.hasPlayedBefore()) {
						cs.sendMessage(Main.instance.pr + " §cError: This player never joined the server!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/check <player>");
						return true;
					}
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's account:");
					cs.sendMessage(Main.instance.pr + " §7Warns: §6" + BanWarnAPI.getWarns(target.getUniqueId()));
					if (BanWarnAPI.getWarns(target.getUniqueId()) == 1) {
						cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), 1));
					} else if (BanWarnAPI.getWarns(target.getUniqueId()) >= 2) {
						cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), 1));
						for (int i = 2; i <= BanWarnAPI.getWarns(target.getUniqueId()); i++) {
							cs.sendMessage(Main.instance.pr + " §7Reason of warn " + i + ": §6" + BanWarnAPI.getWarnReason(target.getUniqueId(), i));
						}
					}
					// Both blocks can print if both flags are set. Because getBanReason prefers
					// the manual reason, they would then show the same reason twice.
					if (BanWarnAPI.getIfBanned(target.getUniqueId())) {
						cs.sendMessage(Main.instance.pr + " §7Banned: §cYes");
						cs.sendMessage(Main.instance.pr + " §7Reason: §6" + BanWarnAPI.getBanReason(target.getUniqueId()));
					}
					if (BanWarnAPI.getIfBannedForWarnLimit(target.getUniqueId())) {
						cs.sendMessage(Main.instance.pr + " §7Banned: §cYes");
						cs.sendMessage(Main.instance.pr + " §7Reason: §6" + BanWarnAPI.getBanReason(target.getUniqueId()));
					}
				}
			} else {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/check <player>");
				return true;
			}
		}
		return false;
	}

}
