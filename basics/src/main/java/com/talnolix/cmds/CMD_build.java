/*
 * Toggles build mode for the calling player or for a named online player, and records membership
 * in the shared build collection on Main.instance. Enabling switches the target to creative and
 * disabling switches it to adventure; both clear the inventory. Players need basics.build or
 * basics.*, and the console must name a target because it has no self to toggle.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_build implements CommandExecutor {

	/**
	 * Senders that are neither a player nor the console, such as command blocks, skip both
	 * branches and get false.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("build")) {
			if(cs instanceof Player) {
				Player p = (Player)cs;
				if(p.hasPermission("basics.build") | p.hasPermission("basics.*")) {
					if(args.length == 0) {
						// Membership, not the current game mode, picks the direction, so a player
						// not in the collection is always enabled first, even if already in
						// creative.
						if(Main.instance.build.contains(p)) {
							Main.instance.build.remove(p);
							p.sendMessage(Main.instance.pr + " §7Build mode §cdisabled§7.");
							p.setGameMode(GameMode.ADVENTURE);
							// Clearing on both transitions keeps items taken from the creative
							// inventory from carrying over into adventure, and the other way
							// round.
							p.getInventory().clear();
						} else if (!Main.instance.build.contains(p)) {
							Main.instance.build.add(p);
							p.sendMessage(Main.instance.pr + " §7Build mode §aenabled§7.");
							p.setGameMode(GameMode.CREATIVE);
							p.getInventory().clear();
						}
					} else if(args.length == 1) {
						// A null result means no online player matched, so the usage hint is shown
						// and nothing changes.
						Player target = Bukkit.getPlayer(args[0]);
						if(Bukkit.getPlayer(args[0]) == null) {
							p.sendMessage(Main.instance.pr + " §cError: Player not found!");
							p.sendMessage(Main.instance.pr + " §cSyntax: §7/build [player]");
							
							return true;
						}
						if(Bukkit.getPlayer(args[0]) != null) {
							if(Main.instance.build.contains(target)) {
								Main.instance.build.remove(target);
								// Both the issuer and the target are told, so a target toggled by
								// someone else learns of it.
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's build mode has been §cdisabled§7.");
								target.sendMessage(Main.instance.pr + " §7Your build mode has been §cdisabled§7.");
								target.setGameMode(GameMode.ADVENTURE);
								target.getInventory().clear();
							} else if (!Main.instance.build.contains(target)) {
								Main.instance.build.add(target);
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's build mode has been §aenabled§7.");
								target.sendMessage(Main.instance.pr + " §7Your build mode has been §aenabled§7.");
								target.setGameMode(GameMode.CREATIVE);
								target.getInventory().clear();
							}
						}
					} else {
						// Two or more arguments are rejected with the optional-player syntax,
						// while the console branch shows the player as required.
						cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/build [player]");
						
						return true;
					}
				} else {
					p.sendMessage(Main.instance.nop);
				}
			} else if (cs instanceof ConsoleCommandSender) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(Bukkit.getPlayer(args[0]) == null) {
						cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/build <player>");
						
						return true;
					}
					if(Bukkit.getPlayer(args[0]) != null) {
						if(Main.instance.build.contains(target)) {
							Main.instance.build.remove(target);
							cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's build mode has been §cdisabled§7.");
							target.sendMessage(Main.instance.pr + " §7Your build mode has been §cdisabled§7.");
							target.setGameMode(GameMode.ADVENTURE);
							target.getInventory().clear();
						} else if (!Main.instance.build.contains(target)) {
							Main.instance.build.add(target);
							cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's build mode has been §aenabled§7.");
							target.sendMessage(Main.instance.pr + " §7Your build mode has been §aenabled§7.");
							target.setGameMode(GameMode.CREATIVE);
							target.getInventory().clear();
						}
					}
				} else {
					cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/build <player>");
					
					return true;
				}
			}
		}
		return false;
	}

}
