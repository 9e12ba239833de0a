/*
 * Runs a five-second countdown and then reloads the server through the rl/reload command, kicking
 * every player afterwards. A player needs basics.* or basics.reload. The console is accepted
 * without a check and also gets each countdown line plus a completion report. The command
 * schedules six sync tasks at once, each with its own delay counted from the moment of the
 * command, so they fire in order without depending on one another.
 */
package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_rl implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The sender type is checked before the command name, so a sender that is neither a player
		// nor the console falls through to return true with no reply.
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("rl") | cmd.getName().equalsIgnoreCase("reload")) {
				Player p = (Player) sender;
				if(p.hasPermission("basics.*") | p.hasPermission("basics.reload")) {
					p.sendMessage(Main.instance.pr + " §7Initiating §6restart§7...");
					// Delays are in server ticks, 20 per second. This first notice fires at 20
					// ticks, one second after the command, and each following task adds 20 ticks,
					// up to 100.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							// The issuing player is online, so this loop also delivers the
							// countdown to them.
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c5 §7seconds!");
								all.sendMessage("§e---");
							}
						}}, 20L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c4 §7seconds!");
								all.sendMessage("§e---");
							}
						}}, 40L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c3 §7seconds!");
								all.sendMessage("§e---");
							}
						}}, 60L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c2 §7seconds!");
								all.sendMessage("§e---");
							}
						}}, 80L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c1 §7second!");
								all.sendMessage("§e---");
							}
						}}, 100L);
					// The reload task runs at 120 ticks, which is 100 ticks or five seconds after
					// the "5 seconds" notice, matching the countdown.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							// The reload runs synchronously inside this task, and the kick loop
							// only starts once it returns.
							Bukkit.getServer().reload();
							for(Player all : Bukkit.getOnlinePlayers()) {
								// The two \n characters put a blank line between the two sentences
								// on the kick screen.
								all.kickPlayer(Main.instance.pr + " §7Server has been §6restarted.\n" + "\n" + "§7You may join again."); 
							}
						}
					}, 120L);
				} else {
					p.sendMessage(Main.instance.nop);
				}
			}
		} else {
			if(sender instanceof ConsoleCommandSender) {
				if(cmd.getName().equalsIgnoreCase("rl") | cmd.getName().equalsIgnoreCase("reload")) {
					sender.sendMessage(Main.instance.pr + " §7Initiating §6restart§7...");
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c5 §7seconds!");
								all.sendMessage("§e---");
							}
							// The console is not among the online players, so it receives its own
							// copy of each notice. The sender parameter can be used inside the
							// Runnable because it is never reassigned.
							sender.sendMessage(Main.instance.pr + " §7Server will §6restart in §c5 §7seconds!");
						}}, 20L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c4 §7seconds!");
								all.sendMessage("§e---");
							}
							sender.sendMessage(Main.instance.pr + " §7Server will §6restart in §c4 §7seconds!");
						}}, 40L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c3 §7seconds!");
								all.sendMessage("§e---");
							}
							sender.sendMessage(Main.instance.pr + " §7Server will §6restart in §c3 §7seconds!");
						}}, 60L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c2 §7seconds!");
								all.sendMessage("§e---");
							}
							sender.sendMessage(Main.instance.pr + " §7Server will §6restart in §c2 §7seconds!");
						}}, 80L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage("§e---");
								all.sendMessage(Main.instance.pr + " §7Server will §6restart in §c1 §7second!");
								all.sendMessage("§e---");
							}
							sender.sendMessage(Main.instance.pr + " §7Server will §6restart in §c1 §7second!");
						}}, 100L);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
							Bukkit.getServer().reload();
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.kickPlayer(Main.instance.pr + " §7Server has been §6restarted.\n" + "\n" + "§7You may join again."); 
							}
							// These console reports are sent after the reload and the kicks, in
							// the same task.
							sender.sendMessage(Main.instance.pr + " §aServer has been restarted successfully!");
							sender.sendMessage(Main.instance.pr + " §7All players have been kicked and are able to join again now.");
						}
					}, 120L);
				}
			}
		}
		// The method returns true on every path, so Bukkit never prints usage text for this
		// command.
		return true;
		
	}
	
}
