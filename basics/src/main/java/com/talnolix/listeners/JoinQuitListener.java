/*
 * Sets the tab list for joining players and chooses the public join and quit messages from the
 * toggles and texts held on Main.instance. Staff with basics.staffjoin, basics.staffquit or
 * basics.* get the staff text when its toggle is on. Turning a public toggle off sets that message
 * to null, which removes it. Placeholders take the account name, not the display name used in
 * chat.
 */
package com.talnolix.listeners;

import com.talnolix.apis.TabAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitListener implements Listener
{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		if(Main.instance.tablistBool == true) {
			// Only the joining player receives the tab list here, so %online% reflects the count
			// when that player joined; only the footer fills %online% and %maxplayers%.
			TabAPI.sendTablist(p, Main.instance.header.replaceAll("%player%", p.getName()).replaceAll("%newline%", "\n"), Main.instance.footer.replaceAll("%player%", p.getName()).replaceAll("%newline%", "\n").replaceAll("%online%", "" + Bukkit.getOnlinePlayers().size()).replaceAll("%maxplayers%","" + Bukkit.getMaxPlayers()));
		}
		
		if(Main.instance.JoinPublicBool == true) {
			if(Main.instance.StaffJoinBool == true){
				if(p.hasPermission("basics.staffjoin") || p.hasPermission("basics.*")){
					e.setJoinMessage(Main.instance.JoinStaffMsg.replaceAll("%player%", p.getName()));
				}else{
					e.setJoinMessage(Main.instance.JoinPublicMsg.replaceAll("%player%", p.getName()));
				}
			}else{
				e.setJoinMessage(Main.instance.JoinPublicMsg.replaceAll("%player%", p.getName()));
			}
		}else if(Main.instance.JoinPublicBool == false) {
			e.setJoinMessage(null);
		}
		
		// The private welcome goes only to the joining player, framed by blank lines.
		if(Main.instance.JoinPrivateBool == true) {
			p.sendMessage("");
			p.sendMessage(Main.instance.JoinPrivateMsg.replaceAll("%player%", p.getName()));
			p.sendMessage("");
		}else if(Main.instance.JoinPrivateBool == false) {
			return;
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		
		if(Main.instance.QuitPublicBool == true) {
			if(Main.instance.StaffQuitBool == true){
				if(p.hasPermission("basics.staffquit") || p.hasPermission("basics.*")){
					e.setQuitMessage(Main.instance.QuitStaffMsg.replaceAll("%player%", p.getName()));
				}else{
					e.setQuitMessage(Main.instance.QuitPublicMsg.replaceAll("%player%", p.getName()));
				}
			}else{
				e.setQuitMessage(Main.instance.QuitPublicMsg.replaceAll("%player%", p.getName()));
			}
		}else {
			// With the public quit toggle off the quit message is removed.
			e.setQuitMessage(null);
		}
	}
	
}
