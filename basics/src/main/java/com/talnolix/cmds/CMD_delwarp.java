/*
 * Deletes a named warp for a player holding basics.delwarp or basics.*. It checks through WarpAPI
 * that the warp exists before removing it, then reports the outcome in chat.
 */
package com.talnolix.cmds;

import com.talnolix.apis.WarpAPI;
import com.talnolix.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_delwarp implements CommandExecutor {

	/**
	 * Built once per executor instance, reading Main.instance at construction time rather than on
	 * each command, and reused for every call.
	 */
	WarpAPI warp = new WarpAPI("warps.db", Main.instance);
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		// The command is for players only; any other sender is told so.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			return true;
		}
		Player player = (Player) cs;
		
		if (!(player.hasPermission("basics.delwarp")) && !(player.hasPermission("basics.*"))) {
			player.sendMessage(Main.instance.nop);
		} else {
			if (args.length != 1) {
				player.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				player.sendMessage(Main.instance.pr + " §cSyntax: §7/delwarp <name>");
				return true;
			}
			
			// A null location is taken to mean there is no warp by that name, so removeWarp is
			// only called for a name that getWarp found.
			Location location = this.warp.getWarp(args[0]);
			if (location != null) {
				this.warp.removeWarp(args[0]);
				player.sendMessage(Main.instance.pr + " §6Warp §e" + args[0] + " §7has been deleted successfully.");
				return true;
			}
			
			player.sendMessage(Main.instance.pr + " §cError: This warp does not exist!");
			player.sendMessage(Main.instance.pr + " §cSyntax: §7/delwarp <name>");
			return true;
		}
		// Reached only after the no-permission message; returning true here, as on every path,
		// keeps Bukkit from printing the registered usage text.
		return true;
	}

}
