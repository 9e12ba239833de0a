/*
 * Answers the online/on command by telling the sender how many players are connected and listing
 * their names. Players need basics.online or basics.*, while the console is answered without a
 * permission check. Both branches build the same messages from Bukkit.getOnlinePlayers() and put
 * Main.instance.pr in front. The count picks one of three wordings: none, a single name, or a
 * space-separated list.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_online implements CommandExecutor {

	@SuppressWarnings({"deprecation", "unused"})
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("online") | cmd.getName().equalsIgnoreCase("on")) {
			if(sender instanceof Player) {
			Player p = (Player) sender;
			
			// Either the specific node or the plugin-wide wildcard grants access; a player with
			// neither gets the Main.instance.nop message instead.
			if(p.hasPermission("basics.online") | p.hasPermission("basics.*")) {
				if(Bukkit.getOnlinePlayers().size() == 0) {
					p.sendMessage(Main.instance.pr + " §7There are currently §e0 §7players online.");
				} else {
					if(Bukkit.getOnlinePlayers().size() == 1) {
						p.sendMessage(Main.instance.pr + " §7There is currently §e1 §7player online:");
						// The loop visits the only online player, so name ends up holding that
						// single name.
						String name = "";
						for(Player all : Bukkit.getOnlinePlayers()) {
							name = all.getName();
						}
						p.sendMessage(Main.instance.pr + " §e" + name);
						return true;
					} else {
					
					if(Bukkit.getOnlinePlayers().size() > 1) {
						p.sendMessage(Main.instance.pr + " §7There are currently §e" + Bukkit.getOnlinePlayers().size() + " §7players online:");
						String name = "";
						for(Player all : Bukkit.getOnlinePlayers()) {
							// Each name is followed by a space, so two players Alex and Sam give
							// "Alex Sam " with a trailing space.
							name = name + all.getName() + " ";
						}
						p.sendMessage(Main.instance.pr + " §e" + name);
						return true;
					}
					}
					
				}
				
			} else {
				p.sendMessage(Main.instance.nop);
			}
			
			} else if(sender instanceof ConsoleCommandSender) {
			
			// The console is not an online player, so the count can be zero here, and that case
			// returns true.
			if(Bukkit.getOnlinePlayers().size() == 0) {
				sender.sendMessage(Main.instance.pr + " §7There are currently §e0 §7players online.");
				return true;
			} else {
				if(Bukkit.getOnlinePlayers().size() == 1) {
					sender.sendMessage(Main.instance.pr + " §7There is currently §e1 §7player online:");
					String name = "";
					for(Player all : Bukkit.getOnlinePlayers()) {
						name = all.getName();
					}
					sender.sendMessage(Main.instance.pr + " §e" + name);
					return true;
				} else {
				
				if(Bukkit.getOnlinePlayers().size() > 1) {
					sender.sendMessage(Main.instance.pr + " §7There are currently §e" + Bukkit.getOnlinePlayers().size() + " §7players online:");
					String name = "";
					for(Player all : Bukkit.getOnlinePlayers()) {
						name = name + all.getName() + " ";
					}
					sender.sendMessage(Main.instance.pr + " §e" + name);
					return true;
				}
				}
				
			}
			
		}
		
		
		}
		// Reached for a player without permission and other sender types; false makes Bukkit print
		// the command's usage text.
		return false;
		
	}

}
