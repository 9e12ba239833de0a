/*
 * Restores health and food for the sender or for a named player. Players with a heal permission
 * may heal themselves with no arguments, or heal another player by giving one name. The console
 * must always name a player. Every path returns true, so Bukkit never adds its own usage text and
 * all errors come from the messages here.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			
			// Only these two permissions are checked here; op is not tested directly.
			if(p.hasPermission("basics.heal") | p.hasPermission("basics.*")) {
				
				if(args.length == 0) {
					
					// Fixed values of 20 are written, not anything read from the player.
					p.setHealth(20.0);
					p.setFoodLevel(20);
			
					p.sendMessage(Main.instance.pr + " §7Successfully §6healed§7.");
					
				}else if(args.length == 1) {
					
					// Bukkit.getPlayer looks up an online player by name; null means nobody online
					// matched, and the lookup is repeated below only after this check has passed.
					if(Bukkit.getPlayer(args[0]) == null) {
						
						p.sendMessage(Main.instance.pr + " §cError: Player not found!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/heal [player]");
						
						return true;
						
					}else {
						
						Player target = Bukkit.getPlayer(args[0]);
						
						target.setHealth(20.0);
						target.setFoodLevel(20);
						
						p.sendMessage(Main.instance.pr + " §e"+target.getName()+"§7's §6health §7has been restored.");
						target.sendMessage(Main.instance.pr + " §7Your §6health §7has been restored.");
					
					}
						
				}else {
						
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/heal [player]");
					
					return true;
					
				}
					
			}else p.sendMessage(Main.instance.nop);
				
			}else if(cs instanceof ConsoleCommandSender){
				
						
				// The console has no self to heal, so both zero arguments and more than one fall
				// to the incorrect-use message.
				if(args.length == 1) {
							
					if(Bukkit.getPlayer(args[0]) == null) {
								
						cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/heal [player]");
								
						return true;
								
					}else {
								
						Player target = Bukkit.getPlayer(args[0]);
								
						target.setHealth(20.0);
						target.setFoodLevel(20);
								
						cs.sendMessage(Main.instance.pr + " §e"+target.getName()+"§7's §6health §7has been restored.");
						target.sendMessage(Main.instance.pr + " §7Your §6health §7has been restored.");
							
					}
						
				}else {
							
					cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/heal [player]");
							
					return true;
							
				}
					
				}
				
			
		
		return true;
	}

}
