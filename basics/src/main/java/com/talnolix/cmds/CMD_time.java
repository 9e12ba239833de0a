package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /time for players only. Any player without the permission gets the no-permission
 * message, and the console gets an error.
 */
public class CMD_time implements CommandExecutor {
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) { // Determine if the corresponding instance
									// is an instance of a Player
			Player p = (Player) cs;
			if (cmd.getName().equalsIgnoreCase("time")) {
				// Single | evaluates both permission checks; the result is the same as ||, since
				// hasPermission only returns a boolean.
				if (cs.hasPermission("basics.time")
						| cs.hasPermission("basics.*")) {
					// This check must run before args[0] is read, or an empty argument list would
					// throw ArrayIndexOutOfBoundsException.
					if (args.length == 0) { // Check to see if the subcommand
											// has no arguments
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/time <day, night>");
						return true;
					} else if (args[0].equalsIgnoreCase("day")) {
						p.sendMessage(Main.instance.pr
								+ " §7Ingame time is set to §6day§7.");
						// Setting full time changes the world's absolute tick count as well as the
						// time of day. A value of 0 is the start of a day.
						p.getWorld().setFullTime(0);
					} else if (args[0].equalsIgnoreCase("night")) {
						p.sendMessage(Main.instance.pr
								+ " §7Ingame time is set to §6night§7.");
						// A Minecraft day is 24000 ticks, so 16000 falls in the night part of the
						// cycle.
						p.getWorld().setFullTime(16000);
					} else {
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!"); 
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/time <day, night>");
						return true;
					}
				} else {
					p.sendMessage(Main.instance.nop);
					return true;
				}
			}
		} else if (cs instanceof ConsoleCommandSender) { //If it is an instance of ConsoleCommandSender, it means that the console has used the command
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be used by a player!");
		}
	return true;
	}
}
