/*
 * Lets a permitted player send a prefixed, yellow, server-wide announcement built from the command
 * arguments; non-player senders get false returned.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("basics.broadcast") || p.hasPermission("basics.*")) {
				if(args.length < 1) {
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/broadcast <message>");
					
					return true;
				}
				// Each argument is followed by one space, and & is later turned into §, so the
				// arguments Hello &aall are broadcast as "Hello §aall ".
				String msg = "";
				for(int i = 0; i < args.length; i++) {
					msg = msg + args[i] + " ";
				}
				Bukkit.broadcastMessage(Main.instance.pr + " §e" + msg.replaceAll("&", "§"));
				
			} else {
				p.sendMessage(Main.instance.nop);
			}
			return true;
		}
		return false;
	}

}
