/*
 * Answers server-list pings with one of two pairs of message-of-the-day lines from the shared Main
 * instance, chosen by its maintenance flag.
 */
package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdListener implements Listener {

    @EventHandler
    public void onMotd(ServerListPingEvent e) {
        if (Main.instance.maintenanceBool) {
            e.setMotd(Main.instance.maintenanceMotd1 + "\n" + Main.instance.maintenanceMotd2);
            // Reports a maximum of zero players to the pinging client, but only while maintenance
            // is on.
            e.setMaxPlayers(0);
        } else {
            e.setMotd(Main.instance.motd1 + "\n" + Main.instance.motd2);
        }
    }
}
