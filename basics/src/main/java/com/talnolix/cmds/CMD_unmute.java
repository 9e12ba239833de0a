package com.talnolix.cmds;

import com.talnolix.apis.MuteAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Lifts a mute set through MuteAPI. The target must be online, because Bukkit.getPlayer only finds
 * online players.
 */
public class CMD_unmute implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This guard wraps both branches, so other command names bound to this executor return
		// false.
		if (cmd.getName().equalsIgnoreCase("unmute")) { // Check so it is actually equals to the subcommand "unmute"
		if (sender instanceof Player) { // Determine if the corresponding instance
			// is an instance of a Player
			Player p = (Player) sender;
			// Either permission suffices; single | evaluates both calls.
			if (p.hasPermission("basics.unmute") | p.hasPermission("basics.*")) {
				if (args.length == 0) { // Check to see if the subcommand
					    // has no arguments
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
					return true;
				} else if (args.length == 1) { // Check to see if the subcommand has 1 argument
					if (Bukkit.getPlayer(args[0]) == null) { // Check to see if the argument passed is valid
						p.sendMessage(Main.instance.pr + " §cError: Player not found!"); // If it isn't valid, error message
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
						return true;
					} else {
					Player target = Bukkit.getPlayer(args[0]);
					// The target is told before the flag is cleared. Both happen in the same call,
					// so the order has no visible effect.
					if (MuteAPI.getIfMuted(target) == true) {
						p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's mute has been §alifted§7.");
						// The empty lines around the notice set it apart from surrounding chat.
						target.sendMessage("");
						target.sendMessage(Main.instance.pr + " §7Your mute has been §alifted§7.");
						target.sendMessage(Main.instance.pr + " §7You can now write in the chat again.");
						target.sendMessage("");

						MuteAPI.setMutedFalse(target);
						return true;
				} else if (MuteAPI.getIfMuted(target) == false) {
						p.sendMessage(Main.instance.pr + " §cError: This player is not muted!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
						return true;
					}
					} 
				} else { 
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
					return true;
				}
			} else
				p.sendMessage(Main.instance.nop);

		} else if (sender instanceof ConsoleCommandSender) { // Check to see if the console called it using the corresponding instance
			// The console skips the permission check entirely. It uses the same argument rules as
			// players.
			if (args.length == 0) { // Check to see if the subcommand
			    // has no arguments
				sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				sender.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
				return true;
			} else if (args.length == 1) { // Check to see if the subcommand has 1 argument
				if (Bukkit.getPlayer(args[0]) == null) {
					sender.sendMessage(Main.instance.pr + " §cError: Player not found!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
					return true;
				}
			// This is reached only after the null check above, so target is non-null.
			Player target = Bukkit.getPlayer(args[0]);
				if (MuteAPI.getIfMuted(target) == true) {
						sender.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's mute has been §alifted§7.");
						target.sendMessage("");
						target.sendMessage(Main.instance.pr + " §7Your mute has been §alifted§7.");
						target.sendMessage(Main.instance.pr + " §7You can now write in the chat again.");
						target.sendMessage("");
						MuteAPI.setMutedFalse(target);
						return true;
				} else if (MuteAPI.getIfMuted(target) == false) {
					sender.sendMessage(Main.instance.pr + " §cError: This player is not muted!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
					return true;
					}
			} else {
				sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				sender.sendMessage(Main.instance.pr + " §cSyntax: §7/unmute <player>");
				return true;
				}
			}
		}	
		    // Reached for a player without permission, which returns false after the no-permission
		    // message, so Bukkit adds usage text.
		    return false;
}
}
