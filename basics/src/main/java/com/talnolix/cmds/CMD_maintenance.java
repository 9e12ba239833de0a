/*
 * Switches a maintenance flag stored in the plugin config under Maintenance.enabled. Turning it on
 * saves the flag, kicks online players who lack maintenance permissions using the configured
 * message, and reloads the server. Turning it off saves the flag and reloads. The saved config,
 * not any field, holds the state across the reload.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_maintenance implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs.hasPermission("basics.maintenance") || cs.hasPermission("basics.*")) {
			
			// Only exactly one argument reaches the on/off logic. Two or more arguments, or a word
			// other than on or off, fall through to return false, and Bukkit then sends the usage
			// text.
			if(args.length == 0) {
				
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/maintenance <on, off>");
				
				return true;
				
			}else if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("on")) {
				
					if(Main.getInstance().getConfig().getBoolean("Maintenance.enabled")) {

						cs.sendMessage(Main.instance.pr + " §cError: Maintenance mode is already active!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/maintenance <on, off>");
						
						return true;
						
					}else if(!(Main.getInstance().getConfig().getBoolean("Maintenance.enabled"))) {
					
						Main.getInstance().getConfig().set("Maintenance.enabled", true);
						// Saving before the reload keeps the new value from being lost when the
						// config is read again.
						Main.getInstance().saveConfig();
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							
							if(all.hasPermission("basics.maintenance") || all.hasPermission("basics.*")) {
								
								continue;
								
							}else {
								
								// Each %newline% marker in the configured message becomes a real
								// line break on the kick screen.
								all.kickPlayer(Main.instance.maintenanceMsg.replaceAll("%newline%", "\n"));
								
							}
							
						}
						
						Bukkit.broadcastMessage(" ");
						Bukkit.broadcastMessage(Main.instance.pr + " §aEnabling §6maintenance mode§7...");
						Bukkit.broadcastMessage(" ");
					
						// The broadcasts before and after the reload reach only players still
						// online, which after the kicks are those with maintenance permissions.
						Bukkit.reload();
						
						Bukkit.broadcastMessage(" ");
						Bukkit.broadcastMessage(Main.instance.pr + " §6Maintenance mode §7has been §aenabled§7.");
						Bukkit.broadcastMessage(" ");
						return true;
						
					}
				
				}else if(args[0].equalsIgnoreCase("off")) {
					
					if(!(Main.getInstance().getConfig().getBoolean("Maintenance.enabled"))) {

						cs.sendMessage(Main.instance.pr + " §cError: Maintenance mode is not active!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/maintenance <on, off>");
						
						return true;
						
					}else if(Main.getInstance().getConfig().getBoolean("Maintenance.enabled")) {
						
						Main.getInstance().getConfig().set("Maintenance.enabled", false);
						Main.getInstance().saveConfig();
						
						Bukkit.broadcastMessage(" ");
						Bukkit.broadcastMessage(Main.instance.pr + " §cDisabling §6maintenance mode§7...");
						Bukkit.broadcastMessage(" ");
						
						Bukkit.reload();
						
						Bukkit.broadcastMessage(" ");
						Bukkit.broadcastMessage(Main.instance.pr + " §6Maintenance mode §7has been §cdisabled§7.");
						Bukkit.broadcastMessage(" ");
						return true;
						
					}
				
				}
				
			}
			
		}else cs.sendMessage(Main.instance.nop);
	
		return false;
	}

}
