/*
 * Lists every warp name from a WarpAPI backed by warps.db, one line each between a header and a
 * usage hint, to senders holding basics.warplist or basics.*; everyone else gets the no-permission
 * message.
 */
package com.talnolix.cmds;

import com.talnolix.apis.WarpAPI;
import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_warps implements CommandExecutor
{

	/**
	 * This field initializer runs when the executor is constructed, so Main.instance must already
	 * be set by then.
	 */
	WarpAPI warp = new WarpAPI("warps.db", Main.instance);
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if (cs.hasPermission("basics.warplist") || cs.hasPermission("basics.*"))
		{
			cs.sendMessage(Main.instance.pr + " §7The following §6warps §7exist:");
			for (String name : warp.getWarpList())
			{
				cs.sendMessage("§7- §e" + name);
			}
			cs.sendMessage(Main.instance.pr + " §7You can teleport to a specific warp using the command §6/warp <name>§7.");
		}
		else
		{
			cs.sendMessage(Main.instance.nop);
		}
		return false;
	}

}
