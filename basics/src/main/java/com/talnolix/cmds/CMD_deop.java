/*
 * Removes operator status from a named player, with separate branches for player senders and for
 * the console. Player senders need op, basics.deop or basics.*, while the console has no check.
 * Both branches look up an online player first and fall back to an offline player by name,
 * refusing any target that is not already an operator. Only an online target is told in chat, and
 * senders of any other type get no reply.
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

public class CMD_deop implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The executor answers to either command name, compared without regard to case.
		if ((cmd.getName().equalsIgnoreCase("deop")) | (cmd.getName().equalsIgnoreCase("deoperator"))) {
			if (sender instanceof Player) {
				Player p = (Player)sender;
				if (p.isOp() | p.hasPermission("basics.*") | p.hasPermission("basics.deop")) {
					// An empty argument list and one with two or more arguments get the same usage
					// reply; only exactly one name goes on.
					if (args.length == 0){
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
						return true;
					}
					if (args.length != 1){
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
						return true;
					} else {
						if (Bukkit.getPlayer(args[0]) != null){
							Player target = Bukkit.getPlayer(args[0]);
							
							// A target who is not an operator is refused and left unchanged.
							if (target.isOp() != true){
								p.sendMessage(Main.instance.pr + " §cError: " + target.getName() + " is not an operator.");
								p.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
							} else {
								// The target is taken out of getOperators() only when it is found
								// there, and setOp(false) then clears the status on the player
								// itself.
								if (Bukkit.getServer().getOperators().contains(target)){
									Bukkit.getServer().getOperators().remove(target);
								}
								target.setOp(false);
								// The blank lines before and after set the notice apart in the
								// target's chat.
								target.sendMessage("");
								target.sendMessage(Main.instance.pr + " §7You are §cno longer §7an §6operator§7.");
								target.sendMessage("");
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7no longer is an §6operator§7.");
							}
						} else {
							// With nobody online under that name, the lookup goes to an offline
							// player, which has to be an operator as well.
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
							if (target.isOp() != true){
								p.sendMessage(Main.instance.pr + " §cError: " + target.getName() + " is not an operator.");
								p.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
								return true;
							}
							// Offline targets get no chat notice and only the sender is told; for
							// example, /deop Alex with Alex offline but an operator clears the
							// status and replies to the sender alone.
							target.setOp(false);
							p.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7no longer is an §6operator§7.");
						}
					}
				} else {
					p.sendMessage(Main.instance.nop);				
				}
			} else if (sender instanceof ConsoleCommandSender) {
				if (args.length == 0){
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
					return true;
				}
				if (args.length != 1){
					sender.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					sender.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
					return true;
				} else {
					if (Bukkit.getPlayer(args[0]) != null){
						Player target = Bukkit.getPlayer(args[0]);
						
						if (target.isOp() != true){
							sender.sendMessage(Main.instance.pr + " §cError: " + target.getName() + " is not an operator.");
							sender.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
						} else {
							if (Bukkit.getServer().getOperators().contains(target)){
								Bukkit.getServer().getOperators().remove(target);
							}
							target.setOp(false);
							target.sendMessage("");
							target.sendMessage(Main.instance.pr + " §7You are §cno longer §7an §6operator§7.");
							target.sendMessage("");
							sender.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7no longer is an §6operator§7.");
						}
					} else {
						OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
						if (target.isOp() != true){
							sender.sendMessage(Main.instance.pr + " §cError: " + target.getName() + " is not an operator.");
							sender.sendMessage(Main.instance.pr + " §cSyntax: §7/deop <player>");
							return true;
						}
						target.setOp(false);
						sender.sendMessage(Main.instance.pr + " §e" + target.getName() + " §7no longer is an §6operator§7.");
					}
				}
			}
		}
		// Senders that are neither players nor the console fall through to here with no reply;
		// returning true on every path keeps Bukkit from printing usage.
		return true;
	}
}
