package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Answers a command that the server does not know with the configured text instead of the
 * server's own.
 */
public class UnknownCommandListener implements Listener {

	@EventHandler
	public void onUnknownCommand(PlayerCommandPreprocessEvent e) {
		// The help map has a topic such as "/warp" for every command and alias the server knows.
		String cmd = e.getMessage().split(" ")[0];
		// The first word keeps its leading slash, so "/warp home" is looked up as "/warp".
		if(Bukkit.getHelpMap().getHelpTopic(cmd) == null) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Main.instance.unknown);
		}
	}
}
