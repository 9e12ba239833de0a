/*
 * Sends a private message from one player to another and echoes it to both sides, with arrows
 * showing direction. Only players may use it; the console gets an error instead.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_msg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;

			// A target name plus at least one word of message is required.
			if(args.length >= 2) {
				
				if(!(Bukkit.getPlayer(args[0]) == null)){
					
					Player target = Bukkit.getPlayer(args[0]);
					String msg = "";
					
					// Words from the second argument on are joined with a trailing space each, so
					// "/msg Alex hi there" sends "hi there ".
					for(int i = 1; i < args.length; i++) {
						
						msg+=args[i]+" ";
						
					}
					
					if(!(target.getName() == p.getName())) {
						
						p.sendMessage(Main.instance.pr + " §7You -> §e"+target.getName()+"§8: §7"+msg);
						target.sendMessage(Main.instance.pr + " §e"+p.getName()+" §7-> You§8: §7"+msg);
						
						return true;
					
					}else {
						
						p.sendMessage(Main.instance.pr + " §cError: You cannot send private messages to yourself!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/msg <player> <message>");
						
						return true;
						
					}
					
				}else {
					
					p.sendMessage(Main.instance.pr + " §cError: Player not found!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/msg <player> <message>");
					
					return true;
					
				}
				
			}else {
				
				p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				p.sendMessage(Main.instance.pr + " §cSyntax: §7/msg <player> <message>");
				
				return true;
				
			}
			
		}else {
			
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			
		}
	
		// Reached only by a console or other non-player sender, after the error message has been
		// sent.
		return true;
	}

}
