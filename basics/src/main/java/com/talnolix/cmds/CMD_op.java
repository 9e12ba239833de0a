/*
 * Grants operator status to a named player through the op/operator command. A player sender needs
 * basics.op or basics.*, and the console needs no permission. With exactly one argument, the name
 * is first looked up among online players, who are opped and told so between blank lines.
 * Otherwise the name is resolved with getOfflinePlayer and opped without any message to them. Any
 * other argument count prints the syntax, and the method returns true on every path, so Bukkit
 * never adds its own usage text.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_op implements CommandExecutor {

	/**
	 * Bukkit.getOfflinePlayer(String) is deprecated, which this suppression covers.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("op") | cmd.getName().equalsIgnoreCase("operator")) {
			if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("basics.op") | p.hasPermission("basics.*")) {
				if(args.length == 0) {
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/op <player>");
					return true;		
				} else {
					if(args.length == 1) {
					if(Bukkit.getPlayer(args[0]) != null) {
						Player target = Bukkit.getPlayer(args[0]);
						target.setOp(true);
						p.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7is now an §6operator§7.");
						target.sendMessage("");
						target.sendMessage(Main.instance.pr + " §7You are now an §6operator§7.");
						target.sendMessage("");
					} else {
						// Used when no online player matches the name; the op flag is set on
						// whatever OfflinePlayer the name resolves to, and the confirmation uses
						// that object's name.
						OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
						target.setOp(true);
						p.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7is now an §6operator§7.");
					}
					} else {
						// Two or more arguments are rejected the same way as none.
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/op <player>");
						return true;
					}
				}
				
				
				
			} else {
				p.sendMessage(Main.instance.nop);
			}
			
			} else if(sender instanceof ConsoleCommandSender) {
			
			if(args.length == 0) {
				sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				sender.sendMessage(Main.instance.pr + " §cSyntax: §7/op <player>");
				return true;		
			} else {
				if(args.length == 1) {
				if(Bukkit.getPlayer(args[0]) != null) {
					Player target = Bukkit.getPlayer(args[0]);
					target.setOp(true);
					sender.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7is now an §6operator§7.");
					target.sendMessage("");
					target.sendMessage(Main.instance.pr + " §7You are now an §6operator§7.");
					target.sendMessage("");
				} else {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					target.setOp(true);
					sender.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7is now an §6operator§7.");
				}
				} else {
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/op <player>");
					return true;
				}
			}
			
			}
		
			
			
		
		}
		return true;
	}

}
