package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		
		// During maintenance, players without either permission are refused with the whitelist
		// result. %newline% in the message becomes a line break.
		if(Main.instance.maintenanceBool == true){
			if(!p.hasPermission("basics.maintenance") && !p.hasPermission("basics.*")){
				e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, Main.instance.maintenanceMsg.replaceAll("%newline%", "\n"));
			}
		}
	}
}
