/*
 * Marks one online player as muted through MuteAPI and tells both the sender and that player.
 * Players need a mute permission, the console needs none, and both must give exactly one player
 * name. The muted state is read with getIfMuted before anything is written. Muting a player who is
 * already muted reports an error instead of writing again.
 */
package com.talnolix.cmds;

import com.talnolix.apis.MuteAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_mute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("mute")) {
			
			if(sender instanceof Player) {
				
				Player p = (Player) sender;
				
				// The single bar evaluates both permission checks, but the outcome matches a
				// logical or.
				if(p.hasPermission("basics.mute")	| p.hasPermission("basics.*")) {
			
					if(args.length == 0) {
						
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");
						return true;
						
					}else if(args.length == 1) {
						
						// Bukkit.getPlayer matches only online players, so an offline name is
						// treated as not found.
						if(Bukkit.getPlayer(args[0]) == null) {
							
							p.sendMessage(Main.instance.pr + " §cError: Player not found!");
							p.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");
							
							return true;
							
						}else {
							
							Player target = Bukkit.getPlayer(args[0]);
							
							// The target is told before setMutedTrue runs, so the state change is
							// the last step on this path.
							if(!MuteAPI.getIfMuted(target)) {
							
								p.sendMessage(Main.instance.pr + " §e"+target.getName()+" §7can §cno longer §7write in chat.");
								target.sendMessage("");
								target.sendMessage(Main.instance.pr + " §7You have been §cmuted§7.");
								target.sendMessage(Main.instance.pr + " §7You are no longer able to write in chat.");
								target.sendMessage("");
								
								MuteAPI.setMutedTrue(target);
								
								return true;
							
							}else if(MuteAPI.getIfMuted(target)) {
								
								// This branch's condition is the exact opposite of the one above,
								// so one of them always runs and returns.
								p.sendMessage(Main.instance.pr + " §cError: This player is already muted!");
								p.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");

								return true;
								
							}
							
						}
						
					}else {
						
						// More than one argument is rejected, so a mute cannot carry a reason.
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");
						return true;
						
					}
				
				}else p.sendMessage(Main.instance.nop);
				
			}else if(sender instanceof ConsoleCommandSender){
				
				
				// The console path repeats the player path's checks without a permission test and
				// sends its replies to sender instead of p.
				if(args.length == 0) {
					
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");

					return true;
					
				}else if(args.length == 1) {
					
					if(Bukkit.getPlayer(args[0]) == null) {
						
						sender.sendMessage(Main.instance.pr + " §cError: Player not found!");
						sender.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");
						
						return true;
						
					}else {
						
						Player target = Bukkit.getPlayer(args[0]);
						
						if(!MuteAPI.getIfMuted(target)) {
						
							sender.sendMessage(Main.instance.pr + " §e"+target.getName()+" §7can §cno longer §7write in chat.");
							target.sendMessage("");
							target.sendMessage(Main.instance.pr + " §7You have been §cmuted§7.");
							target.sendMessage(Main.instance.pr + " §7You are no longer able to write in chat.");
							target.sendMessage("");
							
							MuteAPI.setMutedTrue(target);
							
							return true;
						
						}else if(MuteAPI.getIfMuted(target)) {
							
							sender.sendMessage(Main.instance.pr + " §cError: This player is already muted!");
							sender.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");

							return true;
							
						}
						
					}
					
				}else {
					
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/mute <player>");

					return true;
					
				}
				
			}
		
		}
		
		// Reached when the command name is not mute, when a player lacks permission, or when the
		// sender is neither a player nor the console; returning false also makes Bukkit show the
		// usage text.
		return false;
	}

}
