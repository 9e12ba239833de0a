/*
 * Intercepts the reload, plugins and stop commands before the server runs them and gates each
 * behind its own permission or basics.*. All three handlers receive every command event and match
 * only the exact full message, ignoring case, so "/reload confirm" or "/pl x" passes through
 * untouched. Denied players get the event cancelled and the nop message.
 */
package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandsListener implements Listener
{
	
	// /rl, /reload, /restart
	
	@EventHandler
	public void onReloadCommand(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		String cmd = e.getMessage();
		
		if(cmd.equalsIgnoreCase("/rl") || cmd.equalsIgnoreCase("/reload") || cmd.equalsIgnoreCase("/restart")) {
			if(p.hasPermission("basics.reload") || p.hasPermission("basics.*")) {
				// Cancelling keeps the server's own reload command from also running; the reload
				// is done directly below.
				e.setCancelled(true);
				Bukkit.broadcastMessage("§e---");
				Bukkit.broadcastMessage(Main.instance.pr + " §6Reloading §7server...");
				Bukkit.broadcastMessage("§e---");
				// The success lines are sent after reload() returns, within this same call.
				Bukkit.reload();
				Bukkit.broadcastMessage("§e---");
				Bukkit.broadcastMessage(Main.instance.pr + " §7Server §6reload §7successful.");
				Bukkit.broadcastMessage("§e---");
			}else{
				e.setCancelled(true);
				p.sendMessage(Main.instance.nop);
			}
		}
		
	}
	
	// /plugins, /pl
	
	@EventHandler
	public void onPluginCommand(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		String cmd = e.getMessage();
		
		if(cmd.equalsIgnoreCase("/plugins") || cmd.equalsIgnoreCase("/pl")) {
			if(p.hasPermission("basics.plugins") || p.hasPermission("basics.*")) {
				// Allowed players get the server's normal plugin list.
				e.setCancelled(false);
			}else{
				e.setCancelled(true);
				p.sendMessage(Main.instance.nop);
			}
		}
	}
	
	// /stop
	
	@EventHandler
	public void onStopCommand(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		String cmd = e.getMessage();
		
		if(cmd.equalsIgnoreCase("/stop")) {
			if(p.hasPermission("basics.stop") || p.hasPermission("basics.*")) {
				
				e.setCancelled(true);
				
				// Everyone is kicked before shutdown() so each player gets this text as the kick
				// reason.
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.kickPlayer("§cServer shut down!\n\n§7We will be back online soon.");
					}
				
				Bukkit.shutdown();
				
			}else{
				e.setCancelled(true);
				p.sendMessage(Main.instance.nop);
			}
			
		}
	}
}
