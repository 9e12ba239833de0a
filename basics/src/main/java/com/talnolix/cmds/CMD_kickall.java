/*
 * Kicks every online player who lacks the kickall permissions and gives them all one reason made
 * from the arguments. The sender then gets a confirmation.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_kickall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs.hasPermission("basics.kickall") || cs.hasPermission("basics.*")) {
			
			if(args.length >= 1) {
				
				String reason = "";
				
				// The reason starts at the first argument because no player name is taken; each
				// word gets a trailing space.
				for(int i = 0; i < args.length; i++) {
							
					reason+=args[i]+" ";
						
				}
					
				for(Player all : Bukkit.getOnlinePlayers()) {
				
					// Players holding the sender's permissions are skipped, so a player who runs
					// this stays online and sees the confirmation.
					if(all.hasPermission("basics.kickall") || all.hasPermission("basics.*")) {
					
						continue;
					
					}else {
							
						all.kickPlayer("§cYou have been kicked from the server!\n\n"+"§7Reason: §6"+reason);
					
					}
					
				}
				
				cs.sendMessage(Main.instance.pr + " §7"+"Kicked §eall players §7from the server.");
				cs.sendMessage(Main.instance.pr + " §7Reason: §6"+reason);
				
			}else {
				
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/kickall <reason>");

				return true;
			}
			
		}else cs.sendMessage(Main.instance.nop);
		
		return true;
	}

}
