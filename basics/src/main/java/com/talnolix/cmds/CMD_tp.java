package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to a player, or one player to another. The console may only use the
 * two-player form.
 */
public class CMD_tp implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (cs instanceof Player) { // Determine if the corresponding instance
									// is an instance of a Player
			Player player = (Player) cs;
			// Both checks are always evaluated because of the single |. Either permission grants
			// access.
			if (player.hasPermission("basics.teleport")
					| player.hasPermission("basics.*")) {
				if (args.length == 1) { // Check to see if the subcommand has 1 argument
					// Target variable gets instantiated by the first argument
					String targetname = args[0];
					// Bukkit.getPlayer matches online players only, so offline names count as not
					// found.
					Player target = Bukkit.getPlayer(targetname);
					// The lookup is repeated here instead of testing target. Both calls must agree
					// for target to be non-null below.
					if (Bukkit.getPlayer(targetname) == null) {
						player.sendMessage(Main.instance.pr + " §cError: Player not found!");
						player.sendMessage(Main.instance.pr + " §cSyntax: §7/teleport <player> [player]");
						return true;
					}
					player.teleport(target.getLocation());
					player.sendMessage(Main.instance.pr + " §7Teleported to §e" + target.getName() + "§7.");
				} else if (args.length == 2) {
					// Teleported variable gets instantiated by the first argument
					String teleportedname = args[0];
					Player teleported = Bukkit.getPlayer(teleportedname);
					// Target variable gets instantiated by the second argument
					String targetname = args[1];
					Player target = Bukkit.getPlayer(targetname);
					// Both names must resolve before any teleport happens. A single missing name
					// aborts the whole command with nothing moved.
					if (Bukkit.getPlayer(targetname) == null || Bukkit.getPlayer(teleportedname) == null) {
						player.sendMessage(Main.instance.pr + " §cError: Player not found!");
						player.sendMessage(Main.instance.pr + " §cSyntax: §7/teleport <player> [player]");
						return true;
					}
					// The same name twice is allowed and teleports the player onto their own
					// location.
					teleported.teleport(target.getLocation());
					player.sendMessage(Main.instance.pr + " §e" + teleported.getName() + " §7has been teleported to §e" + target.getName() + "§7.");
					// Both the sender and the moved player are told; with two distinct players,
					// each gets a message.
					teleported.sendMessage(Main.instance.pr + " §7You have been teleported to §e" + target.getName() + "§7.");
				} else {
					player.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					player.sendMessage(Main.instance.pr + " §cSyntax: §7/teleport <player> [player]");
					return true;
				}
			} else {
				player.sendMessage(Main.instance.nop);
			}

		} else if (cs instanceof ConsoleCommandSender) { //If it is an instance of ConsoleCommandSender, it means that the console has used the command
			// The console has no location of its own, so only the explicit two-player form is
			// accepted.
			if (args.length == 2) {
				// Teleported variable gets instantiated by the first argument
				String teleportedname = args[0];
				Player teleported = Bukkit.getPlayer(teleportedname);
				// Target variable gets instantiated by the second argument
				String targetname = args[1];
				Player target = Bukkit.getPlayer(targetname);
				if (Bukkit.getPlayer(targetname) == null || Bukkit.getPlayer(teleportedname) == null) {
					cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/teleport <player> [player]");
					return true;
				}
				teleported.teleport(target.getLocation());
				cs.sendMessage(Main.instance.pr + " §e" + teleported.getName() + " §7has been teleported to §e" + target.getName() + "§7.");
				teleported.sendMessage(Main.instance.pr + " §7You have been teleported to §e" + target.getName() + "§7.");
			} else {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/teleport <player> <player>");
				return true;
			}
	}
		// Every path that reaches here returns true, so Bukkit never prints the usage text for
		// this command.
		return true;
}
}
