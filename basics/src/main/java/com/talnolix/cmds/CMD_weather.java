/*
 * Lets a player with basics.weather or basics.* stop a storm ("sun") or start one ("rain") in the
 * world they stand in, matching the argument case-insensitively. Console senders get an error
 * instead. Every path returns true, so the server never prints the command's own usage text.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_weather implements CommandExecutor {
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			// If this executor is bound to a command of another name, the player gets no message
			// and the method still returns true.
			if (cmd.getName().equalsIgnoreCase("weather")) {
				// The single | evaluates both permission checks, which gives the same result as
				// ||.
				if (cs.hasPermission("basics.weather")
						| cs.hasPermission("basics.*")) {
					if (args.length == 0) {
						p.sendMessage(Main.instance.pr + " §cError: Insert a correct type of weather!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/weather <sun, rain>");
						return true;
					} else if (args[0].equalsIgnoreCase("sun")) {
						p.sendMessage(Main.instance.pr
								+ " §7Weather has been changed to §6sunny§7.");
						// Only the player's current world changes; other worlds keep their
						// weather.
						p.getWorld().setStorm(false);
					} else if (args[0].equalsIgnoreCase("rain")) {
						p.sendMessage(Main.instance.pr
								+ " §7Weather has been changed to §6rainy§7.");
						p.getWorld().setStorm(true);
					} else {
						p.sendMessage(Main.instance.pr + " §cError: Insert a correct type of weather!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/weather <sun, rain>");
						return true;
					}
				} else {
					cs.sendMessage(Main.instance.nop);
					return true;
				}
			}
		} else if (cs instanceof ConsoleCommandSender) {
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be used by a player!");
		}
	return true;
	}
}
