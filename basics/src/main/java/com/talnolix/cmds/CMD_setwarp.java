/*
 * Saves the sender's current location as a named warp for the setwarp command, storing it through
 * a WarpAPI bound to warps.db.
 */
package com.talnolix.cmds;

import com.talnolix.apis.WarpAPI;
import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setwarp implements CommandExecutor {
	
	/**
	 * Created when the executor is instantiated, so Main.instance is read at that moment, and
	 * every call of this executor shares this one store.
	 */
	WarpAPI warp = new WarpAPI("warps.db", Main.instance);
	
	@SuppressWarnings("static-access")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// A warp is saved at the sender's location, so only a player can set one.
		if(!(cs instanceof Player)) {
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			return true;
		}
		Player player = (Player) cs;

		if(player.hasPermission("basics.setwarp") | player.hasPermission("basics.*")) {
			
			if(args.length != 1) {
				player.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
				player.sendMessage(Main.instance.pr + " §cSyntax: §7/setwarp <name>");
				return true;
			}
			
			// A result of 1 from addWarp is treated as a name that is already taken; any other
			// result counts as success.
			if(warp.addWarp(args[0], player.getLocation()) == 1) {
				player.sendMessage(Main.instance.pr + " §cError: This warp already exists!");
				player.sendMessage(Main.instance.pr + " §cSyntax: §7/setwarp <name>");
				return true;
			}
			
			player.sendMessage(Main.instance.pr + " §6Warp §e" + args[0] + " §7has been set successfully.");
			
		} else {
			player.sendMessage(Main.instance.nop);
		}
		return true;
		
	}
	
	
	
}
