/*
 * Kicks one online player and gives a reason built from the remaining arguments. The sender needs
 * one of two permissions. The second condition lists every combination in which at least one of
 * them is held, so it passes whenever the first fails.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_kick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("kick")) {
			
			if(!(sender.hasPermission("basics.kick")) && !(sender.hasPermission("basics.*"))) {
				
				sender.sendMessage(Main.instance.nop);
				
				// Returning false here lets Bukkit also send the command's usage text after the
				// no-permission message.
				return false;
				
			}else if((sender.hasPermission("basics.kick")) && !(sender.hasPermission("basics.*")) ||
					 !(sender.hasPermission("basics.kick")) && (sender.hasPermission("basics.*"))  ||
					  (sender.hasPermission("basics.kick")) && (sender.hasPermission("basics.*"))) {
							
				
				// At least a player name and one word of reason are required.
				if(args.length >= 2) {
					
					String playername = args[0];
					
					if(!(Bukkit.getPlayer(playername) == null)) {
						
						String reason = "";
						
						for(int i = 1; i < args.length; i++) {
							
							// Each word gets a space after it, so ["Steve", "spam", "bots"] gives
							// "spam bots " with a trailing space.
							reason+=args[i]+" ";
							
						}
						
						// The confirmation is sent before kickPlayer, and each message looks the
						// player up again by name.
						sender.sendMessage(Main.instance.pr + " §7"+"Kicked §e"+Bukkit.getPlayer(playername).getName()+" §7from the server.");
						sender.sendMessage(Main.instance.pr + " §7Reason: §6"+reason);
						Bukkit.getPlayer(playername).kickPlayer("§cYou have been kicked from the server!\n\n"+"§7Reason: §6"+reason);
					
					}else {
						
						sender.sendMessage(Main.instance.pr + " §cError: Player not found!");
						sender.sendMessage(Main.instance.pr + " §cSyntax: §7/kick <player> <reason>");
						
						return true;
					}
					
				}else {
					
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/kick <player> <reason>");
					
					return true;
				}
			
			}
			
		}
	
		return true;
	}

}
