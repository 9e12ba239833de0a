/*
 * Teleports a player to a named warp, looked up through a WarpAPI held by each executor instance.
 * Only players may use it, with exactly one argument, and a null location from getWarp is treated
 * as an unknown warp name.
 */
package com.talnolix.cmds;

import com.talnolix.apis.WarpAPI;
import com.talnolix.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_warp implements CommandExecutor {
	/**
	 * Built when the executor is constructed, so it takes whatever Main.instance holds at that
	 * moment.
	 */
	WarpAPI warp = new WarpAPI("warps.db", Main.instance);
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			return true;
		}
		Player player = (Player) sender;
		// Extra words are rejected, e.g. /warp spawn two gives two arguments and the usage
		// message.
		if (args.length != 1) {
		    // usage error
		    player.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
		    player.sendMessage(Main.instance.pr + " §cSyntax: §7/warp <name>");
		    return true;
		}
		Location warpLoc = warp.getWarp(args[0]);
		if (warpLoc != null) {
		    player.teleport(warpLoc);
		    player.sendMessage(Main.instance.pr + " §7Teleported to §e" + args[0] + "§7.");
		    return true;
		}
		player.sendMessage(Main.instance.pr + " §cError: This warp does not exist!");
		player.sendMessage(Main.instance.pr + " §cSyntax: §7/warp <name>");
		return true;
	}
}
