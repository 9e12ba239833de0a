/*
 * Lets a player or the console set, read or reset a player's movement speed. Fly speed is used
 * when the target is flying at that moment, and walk speed otherwise. Players need basics.speed or
 * basics.*; with one argument they act on themselves and with two on a named online player, while
 * the console must always give a player name. Only the ten strings 0.1 through 0.9 and 1 are
 * accepted as speeds, and 0.1 for flying and 0.2 for walking are treated as the normal values by
 * get and reset. Replies go to the sender, and a player whose speed another sender changes or
 * resets is also told.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_speed implements CommandExecutor {

	/**
	 * Returns true once the plugin's own messages are sent, so Bukkit does not print the command's
	 * registered usage on top of them.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Senders that are neither a player nor the console skip both branches and reach the final
		// return with no message.
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(!p.hasPermission("basics.speed") && !p.hasPermission("basics.*")) {
				p.sendMessage(Main.instance.nop);
			} else {
				// Together with the next check, this sends lengths 0 and 3 or more to the usage
				// error. Length 2 targets another player, and length 1, handled in the else
				// further down, acts on the sender.
				if(args.length != 1) {
				if(args.length != 2) {
				p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				p.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
				return true;
			} else {
				// The lookup is checked before use so that t below is never null; a name that
				// matches no online player also lands here.
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(Main.instance.pr + " §cError: Player not found!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
					return true;
				}
				Player t = Bukkit.getPlayer(args[1]);
				// This is an exact string whitelist: "0.5" passes, but "0.50", "1.0" or "0" do
				// not, so they fall through to the get and reset checks and end in the
				// not-a-number error. Because only these strings get through, the parseFloat calls
				// below cannot throw.
				if((args[0].equalsIgnoreCase("0.1")) || (args[0].equalsIgnoreCase("0.2")) || (args[0].equalsIgnoreCase("0.3")) || (args[0].equalsIgnoreCase("0.4")) || (args[0].equalsIgnoreCase("0.5")) || (args[0].equalsIgnoreCase("0.6")) || (args[0].equalsIgnoreCase("0.7")) || (args[0].equalsIgnoreCase("0.8")) || (args[0].equalsIgnoreCase("0.9")) || (args[0].equalsIgnoreCase("1"))) {
					// The flying state at this moment decides which speed changes, so a player who
					// is allowed to fly but is standing has their walk speed set.
					if(t.isFlying()) {
						t.setFlySpeed(Float.parseFloat(args[0]));
						p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7has been changed to §a" + args[0] + "§7.");
						t.sendMessage(Main.instance.pr + " §7Your §6flying speed §7has been changed to §a" + args[0] + "§7.");
					} else {
						t.setWalkSpeed(Float.parseFloat(args[0]));
						p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7has been changed to §a" + args[0] + "§7.");
						t.sendMessage(Main.instance.pr + " §7Your §6walking speed §7has been changed to §a" + args[0] + "§7.");
					}
				} else {
					if(args[0].equalsIgnoreCase("get")) {
						if(t.isFlying()) {
							// This is an exact float comparison: only a stored value equal to 0.1f
							// is labelled normal, and any other value is printed as the raw float.
							if(t.getFlySpeed() == 0.1f) {
								p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7is §a0.1 (normal)§7.");
							} else {
								p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7is §a" + t.getFlySpeed() + "§7.");
							}
						} else {
							if(t.getWalkSpeed() == 0.2f) {
								p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7is §a0.2 (normal)§7.");
							} else {
								p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7is §a" + t.getWalkSpeed() + "§7.");
							}
						}
					} else if(args[0].equalsIgnoreCase("reset")) {
						if(t.isFlying()) {
							// The command treats 0.1 as the normal fly speed and 0.2 as the normal
							// walk speed, and reset writes these values back.
							t.setFlySpeed(0.1f);
							t.sendMessage(Main.instance.pr + " §7Your §6flying speed §7has been reset to §a0.1 (normal)§7.");
						p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7has been reset to §a0.1 (normal)§7.");
						} else {
							t.setWalkSpeed(0.2f);
							t.sendMessage(Main.instance.pr + " §7Your §6walking speed §7has been reset to §a0.2 (normal)§7.");
						p.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7has been reset to §a0.2 (normal)§7.");
						}
					} else {
						// Reached for any first argument that is not a whitelisted number, get or
						// reset, such as "2" or "fast".
						p.sendMessage(Main.instance.pr + " §cError: <number> must be a number!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
						return true;
					}
				}
			}
				} else {
					// This single-argument form applies the same whitelist and flying rule to the
					// sender, with replies phrased in the second person.
					if((args[0].equalsIgnoreCase("0.1")) || (args[0].equalsIgnoreCase("0.2")) || (args[0].equalsIgnoreCase("0.3")) || (args[0].equalsIgnoreCase("0.4")) || (args[0].equalsIgnoreCase("0.5")) || (args[0].equalsIgnoreCase("0.6")) || (args[0].equalsIgnoreCase("0.7")) || (args[0].equalsIgnoreCase("0.8")) || (args[0].equalsIgnoreCase("0.9")) || (args[0].equalsIgnoreCase("1"))) {
						if(p.isFlying()) {
							p.setFlySpeed(Float.parseFloat(args[0]));
							p.sendMessage(Main.instance.pr + " §6Flying speed §7changed to §a" + args[0] + "§7.");
						} else {
							p.setWalkSpeed(Float.parseFloat(args[0]));
							p.sendMessage(Main.instance.pr + " §6Walking speed §7changed to §a" + args[0] + "§7.");
						}
					} else {
						if(args[0].equalsIgnoreCase("get")) {
							if(p.isFlying()) {
								if(p.getFlySpeed() == 0.1f) {
									p.sendMessage(Main.instance.pr + " §7Your §6flying speed §7is §a0.1 (normal)§7.");
								} else {
									p.sendMessage(Main.instance.pr + " §7Your §6flying speed §7is §a" + p.getFlySpeed() + "§7.");
								}
							} else {
								if(p.getWalkSpeed() == 0.2f) {
									p.sendMessage(Main.instance.pr + " §7Your §6walking speed §7is §a0.2 (normal)§7.");
								} else {
									p.sendMessage(Main.instance.pr + " §7Your §6walking speed §7is §a" + p.getWalkSpeed() + "§7.");
								}
							}
						} else if(args[0].equalsIgnoreCase("reset")) {
							if(p.isFlying()) {
								p.setFlySpeed(0.1f);
								p.sendMessage(Main.instance.pr + " §6Flying speed §7reset to §a0.1 (normal)§7.");
							} else {
								p.setWalkSpeed(0.2f);
								p.sendMessage(Main.instance.pr + " §6Walking speed §7reset to §a0.2 (normal)§7.");
							}
						} else {
							p.sendMessage(Main.instance.pr + " §cError: <number> must be a number!");
							p.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
							return true;
						}
					}
				}
			} 
		} else if(cs instanceof ConsoleCommandSender) {
			// The console has no speed of its own, so a player name is required, and 1 or 3
			// arguments are rejected here.
			if(args.length != 2) {
				cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				cs.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> <player>");
				return true;
			} else {
				if(Bukkit.getPlayer(args[1]) == null) {
					cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
					return true;
				}
				Player t = Bukkit.getPlayer(args[1]);
				if((args[0].equalsIgnoreCase("0.1")) || (args[0].equalsIgnoreCase("0.2")) || (args[0].equalsIgnoreCase("0.3")) || (args[0].equalsIgnoreCase("0.4")) || (args[0].equalsIgnoreCase("0.5")) || (args[0].equalsIgnoreCase("0.6")) || (args[0].equalsIgnoreCase("0.7")) || (args[0].equalsIgnoreCase("0.8")) || (args[0].equalsIgnoreCase("0.9")) || (args[0].equalsIgnoreCase("1"))) {
					if(t.isFlying()) {
						t.setFlySpeed(Float.parseFloat(args[0]));
						cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7has been changed to §a" + args[0] + "§7.");
						t.sendMessage(Main.instance.pr + " §7Your §6flying speed §7has been changed to §a" + args[0] + "§7.");
					} else {
						t.setWalkSpeed(Float.parseFloat(args[0]));
						cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7has been changed to §a" + args[0] + "§7.");
						t.sendMessage(Main.instance.pr + " §7Your §6walking speed §7has been changed to §a" + args[0] + "§7.");
					}
				} else {
					if(args[0].equalsIgnoreCase("get")) {
						if(t.isFlying()) {
							if(t.getFlySpeed() == 0.1f) {
								cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7is §a0.1 (normal)§7.");
							} else {
								// Unlike the player branch, the raw value here is printed without
								// the green colour code before it.
								cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7is " + t.getFlySpeed() + "§7.");
							}
						} else {
							if(t.getWalkSpeed() == 0.2f) {
								cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7is §a0.2 (normal)§7.");
							} else {
								cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7is " + t.getWalkSpeed() + "§7.");
							}
						}
					} else if(args[0].equalsIgnoreCase("reset")) {
						if(t.isFlying()) {
							t.setFlySpeed(0.1f);
							t.sendMessage(Main.instance.pr + " §7Your §6flying speed §7has been reset to §a0.1 (normal)§7.");
						cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6flying speed §7has been reset to §a0.1 (normal)§7.");
						} else {
							t.setWalkSpeed(0.2f);
							t.sendMessage(Main.instance.pr + " §7Your §6walking speed §7has been reset to §a0.2 (normal)§7.");
						cs.sendMessage(Main.instance.pr + " §e" + t.getName() + "§7's §6walking speed §7has been reset to §a0.2 (normal)§7.");
						}
					} else {
						cs.sendMessage(Main.instance.pr + " §cError: <number> must be a number!");
						cs.sendMessage(Main.instance.pr + " §cSyntax: §7/speed <number(0.1-1), get, reset> [player]");
						return true;
					}
				}
			}
		}
		// Every handled path returns true, so Bukkit never adds the command's registered usage
		// text for this command.
		return true;
	}

}
