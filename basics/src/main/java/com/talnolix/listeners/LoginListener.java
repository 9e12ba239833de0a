/*
 * Decides at login whether a player may join. During maintenance only holders of
 * basics.maintenance or basics.* get in. Otherwise the player is refused if they reached the warn
 * limit or carry a ban, with the configured message as kick text.
 */
package com.talnolix.listeners;

import com.talnolix.apis.BanWarnAPI;
import com.talnolix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener
{
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		if (Main.instance.maintenanceBool)
		{
			// During maintenance, permitted players skip the name and ban checks entirely.
			if (!p.hasPermission("basics.maintenance") && !p.hasPermission("basics.*"))
			{
				e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, Main.instance.maintenanceMsg.replaceAll("%newline%", "\n"));
			}
		}
		else
		{
			BanWarnAPI.checkNameFromUUID(p);
			// The warn-limit ban is checked before the ordinary ban, so a player matching both
			// sees the warn-limit reason.
			if (BanWarnAPI.getIfBannedForWarnLimit(p.getUniqueId()))
			{
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Main.instance.bannedmsg.replaceAll("%newline%", "\n").replaceAll("%reason%", "Warn limit (" + Main.instance.warnsuntilban + ") reached"));
			}
			else if (BanWarnAPI.getIfBanned(p.getUniqueId()))
			{
				// replace inserts the ban reason literally, so $ or backslashes in it are not
				// treated as regex replacement syntax.
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Main.instance.bannedmsg.replaceAll("%newline%", "\n").replace("%reason%", BanWarnAPI.getBanReason(p.getUniqueId())));
			}
		}
	}

}
