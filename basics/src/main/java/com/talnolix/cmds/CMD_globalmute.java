/*
 * Toggles a server-wide mute flag held in MuteAPI and announces the new state to every online
 * player. onCommand first matches the command name, then branches on the sender: players need op
 * or a permission, while the console needs neither. Both kinds of sender must give no arguments.
 * The flag is read through getIfGlobalMute and flipped with setGlobalMuteTrue or
 * setGlobalMuteFalse, so repeated calls alternate between on and off.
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

public class CMD_globalmute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Either name reaches the same toggle; any other command name falls through to return
		// false.
		if((cmd.getName().equalsIgnoreCase("globalmute")) || (cmd.getName().equalsIgnoreCase("gmute"))) {
			
			if(sender instanceof Player) {
				
				Player p = (Player) sender;
									
				// The single bar evaluates all three checks, but the outcome matches a logical or.
				if(p.isOp() | p.hasPermission("basics.globalmute") | p.hasPermission("basics.*")) {
					
					if(args.length != 0) {
									 
						 p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						 p.sendMessage(Main.instance.pr + " §cSyntax: §7/globalmute");
						 return true;
						 
					}else {
								
						
						 // The flag is off here, so it is turned on; the else-if below covers the
						 // on case, so one of the two branches always runs and returns.
						 if(!MuteAPI.getIfGlobalMute()) {
						
							MuteAPI.setGlobalMuteTrue();
						
						 	// The player who ran the command is online, so this loop also tells
						 	// them and no separate reply is needed.
						 	for(Player all : Bukkit.getOnlinePlayers()) {
						 		
						 		all.sendMessage("");
								all.sendMessage(Main.instance.pr + " §7Global mute is now §aactive§7.");
								all.sendMessage("");
								
						 	}
						
					
							return true;
						
						 }else if(MuteAPI.getIfGlobalMute()) {
							
							 MuteAPI.setGlobalMuteFalse();
							
							 for(Player all : Bukkit.getOnlinePlayers()) {
								 
								 all.sendMessage("");
								 all.sendMessage(Main.instance.pr + " §7Global mute has been §cdeactivated§7.");
								 all.sendMessage("");
								 
							 }
						
							 return true;
						
						 } 
						 
					}
					
				}else p.sendMessage(Main.instance.nop);
			
			}else if(sender instanceof ConsoleCommandSender){
			
				
				if(args.length != 0) {
										 
					 sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					 sender.sendMessage(Main.instance.pr + " §cSyntax: §7/globalmute");
					 
					 return true;
							 
				 }else {
					 
						if(!MuteAPI.getIfGlobalMute()) {
							
							MuteAPI.setGlobalMuteTrue();
						
							for(Player all : Bukkit.getOnlinePlayers()) {
								
								all.sendMessage("");
								all.sendMessage(Main.instance.pr + " §7Global mute is now §aactive§7.");
								all.sendMessage("");
								
							}
								
							sender.sendMessage(Main.instance.pr + " §7Global mute is now §aactive§7.");
							
							return true;
								
						}else if(MuteAPI.getIfGlobalMute()) {
							 
							MuteAPI.setGlobalMuteFalse();
								
							for(Player all : Bukkit.getOnlinePlayers()) {
								
								all.sendMessage("");
								all.sendMessage(Main.instance.pr + " §7Global mute has been §cdeactivated§7.");
								all.sendMessage("");
								
							}
							
							// The console is not among the online players, so it gets its own copy
							// of the announcement.
							sender.sendMessage(Main.instance.pr + " §7Global mute has been §cdeactivated§7.");
							
							return true;
						 
					}
							
				}
			
			}
					
		}

		// Reached when a player lacks permission, or when the sender is neither a player nor the
		// console; returning false lets Bukkit also show the command's usage text.
		return false;
	}

}
