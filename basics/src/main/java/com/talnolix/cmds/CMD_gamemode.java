/*
 * Sets the game mode of the sender or of a named online player, for senders with basics.gamemode
 * or basics.* and for the console. A player giving one argument changes their own mode and may
 * write it as a number from 0 to 3 or as a mode name. With two arguments the second names the
 * target and the first must be a number. The console must always give both, and each change sends
 * its chat message before setGameMode is applied.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_gamemode implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Both command names run the same code, compared without regard to case.
		if ((cmd.getName().equalsIgnoreCase("gamemode")) || (cmd.getName().equalsIgnoreCase("gm"))){
			if (cs instanceof Player){
				Player p = (Player)cs;
				
				// Without either permission the sender gets Main.instance.nop and nothing else.
				if (p.hasPermission("basics.gamemode") || p.hasPermission("basics.*")){
					if (args.length == 1){
						// Number and name map in pairs: 0 survival, 1 creative, 2 adventure, 3
						// spectator; any other value, such as 4, matches no branch, so nothing is
						// changed or replied.
						if ((args[0].equalsIgnoreCase("0")) || (args[0].equalsIgnoreCase("survival"))){
							p.sendMessage(Main.instance.pr + " §7Gamemode changed to §6SURVIVAL§7.");
							p.setGameMode(GameMode.SURVIVAL);
						} else if ((args[0].equalsIgnoreCase("1")) || (args[0].equalsIgnoreCase("creative"))){
							p.sendMessage(Main.instance.pr + " §7Gamemode changed to §6CREATIVE§7.");
							p.setGameMode(GameMode.CREATIVE);
						} else if ((args[0].equalsIgnoreCase("2")) || (args[0].equalsIgnoreCase("adventure"))){
							p.sendMessage(Main.instance.pr + " §7Gamemode changed to §6ADVENTURE§7.");
							p.setGameMode(GameMode.ADVENTURE);
						} else if ((args[0].equalsIgnoreCase("3")) || (args[0].equalsIgnoreCase("spectator"))){
							p.sendMessage(Main.instance.pr + " §7Gamemode changed to §6SPECTATOR§7.");
							p.setGameMode(GameMode.SPECTATOR);
						}
					} else if (args.length == 2){
						// The target is looked up before the mode is read, so an unknown player is
						// reported even when the mode is also invalid.
						if (Bukkit.getPlayer(args[1]) == null){
							p.sendMessage(Main.instance.pr + " §cError: Player not found!");
							p.sendMessage(Main.instance.pr + " §cSyntax: §7/gamemode <0, 1, 2, 3> [player]");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							
							// Only the numbers 0 to 3 are accepted for another player; /gm
							// creative Alex matches no branch, so Alex's mode stays as it is and
							// neither side gets a reply.
							if(args[0].equalsIgnoreCase("0")){
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6SURVIVAL§7.");
								target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6SURVIVAL§7.");
								target.setGameMode(GameMode.SURVIVAL);
							} else if (args[0].equalsIgnoreCase("1")){
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6CREATIVE§7.");
								target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6CREATIVE§7.");
								target.setGameMode(GameMode.CREATIVE);
							} else if (args[0].equalsIgnoreCase("2")){
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6ADVENTURE§7.");
								target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6ADVENTURE§7.");
								target.setGameMode(GameMode.ADVENTURE);
							} else if (args[0].equalsIgnoreCase("3")){
								p.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6SPECTATOR§7.");
								target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6SPECTATOR§7.");
								target.setGameMode(GameMode.SPECTATOR);
							}
						}
					} else {
						// Zero arguments, or three or more, land here.
						p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
						p.sendMessage(Main.instance.pr + " §cSyntax: §7/gamemode <0, 1, 2, 3> [player]");
					}
				} else {
					p.sendMessage(Main.instance.nop);
				}
			} else if (cs instanceof ConsoleCommandSender){
				// The console has no mode of its own, so exactly two arguments are required, the
				// mode and then the player.
				if (args.length != 2){
					cs.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/gamemode <0, 1, 2, 3> <player>");
					return true;
				}
				if (Bukkit.getPlayer(args[1]) == null){
					cs.sendMessage(Main.instance.pr + " §cError: Player not found!");
					cs.sendMessage(Main.instance.pr + " §cSyntax: §7/gamemode <0, 1, 2, 3> [player]");
					return true;
				}
				Player target = Bukkit.getPlayer(args[1]);
				
				// As in the player branch, only the numeric forms are recognised; anything else
				// leaves the target unchanged without a reply.
				if(args[0].equalsIgnoreCase("0")){
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6SURVIVAL§7.");
					target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6SURVIVAL§7.");
					target.setGameMode(GameMode.SURVIVAL);
				} else if (args[0].equalsIgnoreCase("1")){
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6CREATIVE§7.");
					target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6CREATIVE§7.");
					target.setGameMode(GameMode.CREATIVE);
				} else if (args[0].equalsIgnoreCase("2")){
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6ADVENTURE§7.");
					target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6ADVENTURE§7.");
					target.setGameMode(GameMode.ADVENTURE);
				} else if (args[0].equalsIgnoreCase("3")){
					cs.sendMessage(Main.instance.pr + " §e" + target.getName() + "§7's gamemode has been changed to §6SPECTATOR§7.");
					target.sendMessage(Main.instance.pr + " §7Your gamemode has been changed to §6SPECTATOR§7.");
					target.setGameMode(GameMode.SPECTATOR);
				}
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
