/*
 * Handles /sc for players holding basics.staffchat or basics.*, letting them join, leave or list
 * the staff chat. Membership is kept in the staffchat collection on Main.instance. Login adds the
 * sender and logout removes them, and each change is announced with the staffchatpr prefix to
 * every online player who is a member. The console and other non-player senders are refused with
 * an error.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_staffchat implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(!p.hasPermission("basics.staffchat") && !p.hasPermission("basics.*")) {
				p.sendMessage(Main.instance.nop);
			} else {
					// Exactly one argument is required; no arguments and more than one both print
					// the usage and a hint about the # prefix.
					if(args.length == 0) {
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/sc <login, logout, list>");
						p.sendMessage(Main.instance.pr + " §7Write in §6staff chat §7using §e# §7in front of every message.");
						return true;
					} else {
						if(args.length != 1) {
							p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
							p.sendMessage(Main.instance.pr + " §cSyntax: §7/sc <login, logout, list>");
							p.sendMessage(Main.instance.pr + " §7Write in §6staff chat §7using §e# §7in front of every message.");
							return true;
						} else {
							if(args[0].equalsIgnoreCase("login")) {
								// A second login is refused, so the sender is never added twice.
								if(Main.instance.staffchat.contains(p)) {
									p.sendMessage(Main.instance.pr + " §cError: Already logged in!");
									p.sendMessage(Main.instance.pr + " §cSyntax: §7/sc <login, logout, list>");
									return true;
								} else {
									// Because the sender is added before the broadcast, the new
									// member also receives their own logged-in notice.
									Main.instance.staffchat.add(p);
									p.sendMessage(Main.instance.pr + " §7Staff chat §aenabled§7.");
									p.sendMessage(Main.instance.pr + " §7Now you can write and see what is written by other staff members in the staff chat.");
									for(Player all : Bukkit.getOnlinePlayers()) {
										if(Main.instance.staffchat.contains(all)) {
											all.sendMessage(Main.instance.staffchatpr + " §e" + p.getName() + " §6logged in§7.");
										}
									}
									return true;
								}
							} else if(args[0].equalsIgnoreCase("logout")) {
								if(!Main.instance.staffchat.contains(p)) {
									p.sendMessage(Main.instance.pr + " §cError: Not logged in!");
									p.sendMessage(Main.instance.pr + " §cSyntax: §7/sc <login, logout, list>");
									return true;
								} else {
									if(Main.instance.staffchat.contains(p)) {
										// Because the sender is removed first, the leaving player
										// is not among those who receive the logged-out notice.
										Main.instance.staffchat.remove(p);
										for(Player all : Bukkit.getOnlinePlayers()) {
											if(Main.instance.staffchat.contains(all)) {
												all.sendMessage(Main.instance.staffchatpr + " §e" + p.getName() + " §6logged out§7.");
											}
										}
										p.sendMessage(Main.instance.pr + " §7Staff chat §cdisabled§7.");
										p.sendMessage(Main.instance.pr + " §7You can no longer write and see what is written in the staff chat.");
										return true;
									}
								}
							} else if(args[0].equalsIgnoreCase("list")) {
								// A size of 0 sends its message but does not return here, so it
								// ends at the return false below.
								if(Main.instance.staffchat.size() == 0) {
									p.sendMessage(Main.instance.pr + " §7There are currently §e0 §7players logged in.");
								} else if(Main.instance.staffchat.size() == 1) {
									// With exactly one member, the loop assigns rather than
									// appends, keeping the display name of the single online
									// member it finds.
									String name = "";
									for(Player all : Bukkit.getOnlinePlayers()) {
										if(Main.instance.staffchat.contains(all)) {
											name = all.getDisplayName() + " ";
										}
									}
									p.sendMessage(Main.instance.pr + " §7There is currently §e1 §7player logged in:");
									p.sendMessage(Main.instance.pr + " §e" + name);
									return true;
								} else if(Main.instance.staffchat.size() >= 2) {
									String name = "";
									// Names come from scanning online players and are joined with
									// trailing spaces, while the count shown comes from the
									// collection size, so a member who is not online is counted
									// but not named.
									for(Player all : Bukkit.getOnlinePlayers()) {
										if(Main.instance.staffchat.contains(all)) {
											name = name + all.getDisplayName() + " ";
										}
									}
									p.sendMessage(Main.instance.pr + " §7There are currently §e" + Main.instance.staffchat.size() + " §7players logged in:");
									p.sendMessage(Main.instance.pr + " §e" + name);
									return true;
								}
							}
						}
					}
				
			}
			// Reached after the no-permission message, after list with zero members, or for an
			// unknown subcommand such as "/sc foo". Returning false makes Bukkit also show the
			// command's registered usage.
			return false;
		} else {
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			return true;
		}
	}

}
