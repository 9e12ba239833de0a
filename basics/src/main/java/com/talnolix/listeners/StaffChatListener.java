/*
 * Stops every chat message starting with # from reaching public chat. It relays the message only
 * to online players in Main's staffchat collection, and only when the sender has a staff
 * permission and is in that collection.
 */
package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChatListener implements Listener {

    @EventHandler
    public void onStaffChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        if(msg.startsWith("#")) {
            if (p.hasPermission("basics.staffchat") || p.hasPermission("basics.*")) {
                // Permission alone is not enough: a permitted sender outside the collection has
                // the message silently dropped.
                if(Main.instance.staffchat.contains(p)) {
                    e.setCancelled(true);
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        if(Main.instance.staffchat.contains(all)) {
                            // Every # is removed, not just the leading one, so "#hi #all" arrives
                            // as "hi all".
                            all.sendMessage(Main.instance.staffchatformat.replace("%player%", p.getDisplayName()).replace("%message%", e.getMessage().replaceAll("#", "")));
                        }
                    }
                } else {
                    e.setCancelled(true);
                }
            } else {
                e.setCancelled(true);
            }
        }
    }
}
