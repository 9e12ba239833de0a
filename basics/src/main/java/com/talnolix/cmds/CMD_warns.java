/*
 * Shows the calling player their warn count out of the configured ban threshold, then prints each
 * stored warn reason numbered from 1 up to that count. A sender that is not a player gets an error
 * that points to /check instead.
 */
package com.talnolix.cmds;

import com.talnolix.apis.BanWarnAPI;
import com.talnolix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_warns implements CommandExecutor
{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if (cs instanceof Player)
		{
			Player p = (Player) cs;
			p.sendMessage(Main.instance.pr + " §7Your warns: " + "§e" + BanWarnAPI.getWarns(p.getUniqueId()) + "§7/" + "§c" + Main.instance.warnsuntilban);
			// Reasons are looked up by 1-based index. With 0 warns neither branch runs and only
			// the count line appears, while 3 warns print reasons 1, 2 and 3.
			if (BanWarnAPI.getWarns(p.getUniqueId()) == 1)
			{
					cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(p.getUniqueId(), 1));
			}
			else if (BanWarnAPI.getWarns(p.getUniqueId()) >= 2)
			{
				cs.sendMessage(Main.instance.pr + " §7Reason of warn 1: §6" + BanWarnAPI.getWarnReason(p.getUniqueId(), 1));
				for (int i = 2; i <= BanWarnAPI.getWarns(p.getUniqueId()); i++)
				{
					cs.sendMessage(Main.instance.pr + " §7Reason of warn " + i + ": §6" + BanWarnAPI.getWarnReason(p.getUniqueId(), i));
				}
				return false;
			}
		}
		else
		{
			cs.sendMessage(Main.instance.pr + " §cError: This command can only be executed by a player!");
			cs.sendMessage(Main.instance.pr + " §7If you want to see how many warns a certain player has, use the command §e/check <player>§7.");
		}
		return false;
	}

}
