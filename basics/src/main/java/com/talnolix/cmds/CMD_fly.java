/*
 * Toggles flight for the sender or for a named online player, using the shared Main.instance.fly
 * collection to decide the direction. A player absent from it is added and allowed to fly, and a
 * player in it is removed and grounded. Players need basics.fly or basics.*; the console has no
 * permission check but must name exactly one target. The collection, not the player's current
 * flight state, decides each toggle.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player player = (Player) cs;
		
			if (!(player.hasPermission("basics.fly")) && !(player.hasPermission("basics.*"))) {
				player.sendMessage(Main.instance.nop);
			} else {
				if (args.length == 0) {
					// Because membership drives the toggle, a player whose flight was allowed
					// elsewhere without being added is enabled again by the first /fly rather than
					// grounded.
					if (!(Main.instance.fly.contains(player))) {
						Main.instance.fly.add(player);
						player.sendMessage(Main.instance.pr + " §7Fly mode §aenabled§7.");
						// Flight is allowed before setFlying(true), since Bukkit refuses to set a
						// player flying who is not allowed to fly.
						player.setAllowFlight(true);
						player.setFlying(true);
					} else if (Main.instance.fly.contains(player)) {
						Main.instance.fly.remove(player);
						player.setAllowFlight(false);
						player.setFlying(false);
						player.sendMessage(Main.instance.pr + " §7Fly mode §cdisabled§7.");
					}
				} else {
					// Two or more arguments are rejected here; zero arguments was handled above as
					// a toggle on the sender.
					if (args.length != 1) {
						player.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						player.sendMessage(Main.instance.pr + " §cSyntax: §7/fly [player]");
						return true;
					}
					// Bukkit.getPlayer only matches online players, so an offline name gets the
					// not-found reply.
					if (Bukkit.getPlayer(args[0]) == null) {
						player.sendMessage(Main.instance.pr + " §cError: Player not found!");
						player.sendMessage(Main.instance.pr + " §cSyntax: §7/fly [player]");
						return true;
					}
					if (Bukkit.getPlayer(args[0]) != null) {
						Player target = Bukkit.getPlayer(args[0]);
						// The same collection serves other players as it does the sender, so /fly
						// Alex and Alex's own /fly flip the same entry.
						if (!(Main.instance.fly.contains(target))) {
							Main.instance.fly.add(target);
							target.setAllowFlight(true);
							player.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's fly mode has been §aenabled§7.");
							target.sendMessage(Main.instance.pr + " §7Your fly mode has been §aenabled§7.");
							target.setFlying(true);
						} else if (Main.instance.fly.contains(target)) {
							Main.instance.fly.remove(target);
							target.setFlying(false);
							target.setAllowFlight(false);
							player.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's fly mode has been §cdisabled§7.");
							target.sendMessage(Main.instance.pr + " §7Your fly mode has been §cdisabled§7.");
						}
					}
				}
			}
		} else if (cs instanceof ConsoleCommandSender) {
			// The console has no player of its own to toggle, so a target name is required here.
			if (args.length == 0) {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/fly <player>");
				return true;
			}
			if (args.length != 1) {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/fly <player>");
				return true;
			}
			if (Bukkit.getPlayer(args[0]) == null) {
				cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/fly [player]");
				return true;
			}
			if (Bukkit.getPlayer(args[0]) != null) {
				Player target = Bukkit.getPlayer(args[0]);
				if (!(Main.instance.fly.contains(target))) {
					Main.instance.fly.add(target);
					target.setAllowFlight(true);
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's fly mode has been §aenabled§7.");
					target.sendMessage(Main.instance.pr + " §7Your fly mode has been §aenabled§7.");
					target.setFlying(true);
				} else if (Main.instance.fly.contains(target)) {
					Main.instance.fly.remove(target);
					target.setFlying(false);
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's fly mode has been §cdisabled§7.");
					target.sendMessage(Main.instance.pr + " §7Your fly mode has been §cdisabled§7.");
					target.setAllowFlight(false);
				}
			}
		}
		return true;
	}
}
