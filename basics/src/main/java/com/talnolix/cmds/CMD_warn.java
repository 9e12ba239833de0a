/*
 * Handles /warn for an online player. It records the warn, reports the new count to both sides,
 * and calls banForWarnLimit once the count reaches the configured limit.
 */
package com.talnolix.cmds;

import com.talnolix.apis.BanWarnAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CMD_warn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!cs.hasPermission("basics.warn") && !cs.hasPermission("basics.*")) {
			cs.sendMessage(Main.instance.nop);
		} else {
			if (args.length <= 1) {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/warn <player> <reason>");
				return true;
			} else if (args.length >= 2) {
				// Offline players cannot be warned, because the ban below needs a Player to kick.
				if (Bukkit.getPlayer(args[0]) == null) {
					cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/warn <player> <reason>");
					return true;
				} else {
					Player target = Bukkit.getPlayer(args[0]);
					// Every word after the name is joined with a trailing space, as in /ban.
					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					// The warn is stored before any count is read, so every message below already
					// includes this warn.
					BanWarnAPI.warn(target.getUniqueId(), reason);
					cs.sendMessage(Main.instance.pr + " §7Warned §e" + target.getName() + "§7.");
					cs.sendMessage(Main.instance.pr + " §7Number of warns: §c" + BanWarnAPI.getWarns(target.getUniqueId()));
					cs.sendMessage(Main.instance.pr + " §7Reason of this warn: §6" + reason);
					cs.sendMessage(Main.instance.pr + " §7To check " + target.getName() + "'s warn/ban status, type §6/check " + target.getName() + "§7.");
					// The target is told before the limit check, so they see these lines before
					// any kick.
					target.sendMessage(Main.instance.pr + " §cYou have been §6warned§c.");
					target.sendMessage(Main.instance.pr + " §7Number of your warns: §c" + BanWarnAPI.getWarns(target.getUniqueId()));
					target.sendMessage(Main.instance.pr + " §7Reason of this warn: §6" + reason);
					target.sendMessage(Main.instance.pr + " §7If you have reached §c" + Main.instance.warnsuntilban + " warns§7, you will be §6banned §7from the server.");
					// The ban fires only when the count equals the limit. With a limit of 3, the
					// third warn bans and kicks, while a fourth warn (count 4) would not trigger
					// it again.
					if (BanWarnAPI.getWarns(target.getUniqueId()) == Main.instance.warnsuntilban) {
						BanWarnAPI.banForWarnLimit(target);
						cs.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7has reached the §6warn limit.");
						cs.sendMessage(Main.instance.pr + " §7He was automatically §cbanned §7from the server.");
					}
					return true;
				}
			}
		}
		// Reached only after the no-permission message has been sent.
		return false;
	}

}
