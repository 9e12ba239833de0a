/*
 * Keeps per-player warn and ban records in one YAML file, loaded once into the static cfg and
 * rewritten whole by save after each change. Records sit under the player's UUID string:
 * Warn.Warns counts warns, Warn.Reason.WarnN holds the Nth reason, and Warn.isBanned and
 * Ban.isBanned are separate flags for the warn-limit ban and the manual ban.
 */
package com.talnolix.apis;

import com.talnolix.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BanWarnAPI {
	
	public static File f = new File("plugins/Basics", "banwarnmanager.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	public static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void checkNameFromUUID(Player p) {
		// Only players who already have a record get their current name stored, and the file is
		// written only then.
		if (cfg.contains(p.getUniqueId().toString())) {
		cfg.set(p.getUniqueId().toString() + ".Playername", p.getName());
		save();
		}
	}
	
	public static void warn(UUID uuid, String reason) {
		if (cfg.get(uuid.toString() + ".Warn.Warns") == null || cfg.getInt(uuid.toString() + ".Warn.Warns") == 0) {
			cfg.set(uuid.toString() + ".Warn.Warns", 1);
			cfg.set(uuid.toString() + ".Warn.Reason.Warn1", reason);
		} else {
			cfg.set(uuid.toString() + ".Warn.Warns", cfg.getInt(uuid.toString() + ".Warn.Warns") + 1);
			cfg.set(uuid.toString() + ".Warn.Reason.Warn" + cfg.getInt(uuid.toString() + ".Warn.Warns"), reason);
		}
		save();
	}
	
	public static Integer getWarns(UUID uuid) {
		if (cfg.get(uuid.toString() + ".Warn.Warns") == null || cfg.getInt(uuid.toString() + ".Warn.Warns") == 0) {
			return 0;
		}
		return cfg.getInt(uuid.toString() + ".Warn.Warns");
	}
	
	public static String getWarnReason(UUID uuid, Integer warn) {
		return cfg.getString(uuid.toString() + ".Warn.Reason.Warn" + warn);
	}
	
	public static void resetWarn(UUID uuid) {
		cfg.set(uuid.toString() + ".Warn.Warns", 0);
		// Setting the section to null drops every stored reason but leaves both ban flags as they
		// are.
		cfg.set(uuid.toString() + ".Warn.Reason", null);
		save();
	}
	
	public static void banForWarnLimit(Player p) {
		cfg.set(p.getUniqueId().toString() + ".Warn.isBanned", true);
		p.kickPlayer(Main.instance.bannedmsg.replaceAll("%newline%", "\n").replaceAll("%reason%", "Warn limit (" + Main.instance.warnsuntilban + ") reached"));
		Bukkit.getBannedPlayers().add(p);
		save();
	}
	
	public static Boolean getIfBanned(UUID uuid) {
		return cfg.getBoolean(uuid.toString() + ".Ban.isBanned");
	}
	
	public static Boolean getIfBannedForWarnLimit(UUID uuid) {
		return cfg.getBoolean(uuid.toString() + ".Warn.isBanned");
	}
	
	public static void ban(UUID uuid, String reason) {
		// A player who is already flagged keeps the first reason, but the file is saved either
		// way.
		if (getIfBanned(uuid) != true || getIfBanned(uuid) == null) {
			cfg.set(uuid.toString() + ".Ban.isBanned", true);
			cfg.set(uuid.toString() + ".Ban.Reason", reason);
		}
		save();
	}
	
	public static String getBanReason(UUID uuid) {
		// A manual ban's reason wins when both flags are set, and null means that neither ban is
		// recorded.
		if (getIfBanned(uuid) == true) {
			return cfg.getString(uuid.toString() + ".Ban.Reason");
		} else if (getIfBannedForWarnLimit(uuid) == true) {
			return "Warn limit (" + Main.instance.warnsuntilban + ") reached";
		} else {
		return null;
		}
	}
	
	public static void unban(UUID uuid) {
		// Each call clears only one flag, checking the manual one first. Clearing a warn-limit ban
		// also zeroes the warns, so the next warn starts again at 1.
		if (getIfBanned(uuid) == true) {
			cfg.set(uuid.toString() + ".Ban.isBanned", false);
		} else if (getIfBannedForWarnLimit(uuid) == true) {
			cfg.set(uuid.toString() + ".Warn.isBanned", false);
			resetWarn(uuid);
		}
		save();
	}

}
