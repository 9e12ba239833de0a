package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Pulls every online player to the sender, or to a named player. From the console a target name is
 * required.
 */
public class CMD_tpall implements CommandExecutor {
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) { // Determine if the corresponding instance
									// is an instance of a Player
			Player p = (Player) cs;
			if (p.hasPermission("basics.tpall") | p.hasPermission("basics.*")) {
				if (args.length == 0) { // Check to see if the subcommand has no arguments
					// The sender is in the online list too and is teleported onto itself.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.teleport(p);
					}
					p.sendMessage(Main.instance.pr
							+ " §7Teleported §6all players §7to your location.");
					return true;
				} else if (args.length == 1) { // Check to see if the subcommand has 1 argument
					// The lookup runs before the loop so that no player moves when the target name
					// doesn't resolve.
					if (Bukkit.getPlayer(args[0]) == null) {
						p.sendMessage(Main.instance.pr + " §cError: Player not found!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/tpall [player]");
						return true;
					}
					// Target variable gets instantiated by the first argument
					Player target = Bukkit.getPlayer(args[0]);
					for (Player all : Bukkit.getOnlinePlayers()) {
						// The target itself is included and teleported to its own position.
						all.teleport(target);
					}
					p.sendMessage(Main.instance.pr + " §7Teleported §6all players §7to §e" + target.getName() + "§7's location.");
					return true;
				} else {
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/tpall [player]");
					return true;
				}
				
			} else {
				p.sendMessage(Main.instance.nop);
			}
		} else if (cs instanceof ConsoleCommandSender) { //If it is an instance of ConsoleCommandSender, it means that the console has used the command
			// The console has no position, so the no-argument form is rejected here.
			if (args.length == 1) {
				if (Bukkit.getPlayer(args[0]) == null) {
					cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/tpall [player]");
					return true;
				}
				// Target variable gets instantiated by the first argument
				Player target = Bukkit.getPlayer(args[0]);
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.teleport(target);
				}
				cs.sendMessage(Main.instance.pr + " §7Teleported §6all players §7to §e" + target.getName() + "§7's location.");
				return true;
			} else {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/tpall <player>");
				return true;
				}

			}
	// Senders without permission, and senders that are neither a player nor the console, end here
	// with false.
	return false;
	}
}
