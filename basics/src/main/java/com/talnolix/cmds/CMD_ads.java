package com.talnolix.cmds;

import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Serves /ts, /website and /shop, and sends the configured text of the command that was used.
 */
public class CMD_ads implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// getName is the registered command name, not the typed alias, so aliases reach the same
		// branch.
		if(cmd.getName().equalsIgnoreCase("ts")) {
			cs.sendMessage(Main.instance.ts);
		} else if(cmd.getName().equalsIgnoreCase("website")) {
			cs.sendMessage(Main.instance.website);
		} else if(cmd.getName().equalsIgnoreCase("shop")) {
			cs.sendMessage(Main.instance.shop);
		}
		// Always true, so Bukkit never adds usage text.
		return true;
	}

}
