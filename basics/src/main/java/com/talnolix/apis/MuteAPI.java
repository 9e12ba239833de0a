/*
 * Stores per-player and global mute flags in a YAML file loaded once at class load; every setter
 * writes the whole file immediately.
 */
package com.talnolix.apis;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MuteAPI {
	
	public static  File f = new File("plugins/Basics", "muted.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	/**
	 * Save errors are only printed; the in-memory value still changes.
	 */
	public static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setMutedTrue(Player p) {
		cfg.set("Mute." + p.getName(), true);
		save();
	}
	
	public static void setMutedFalse(Player p) {
		cfg.set("Mute." + p.getName(), false);
		save();
	}
	
	public static boolean getIfMuted(Player p) {
		// A missing key reads as false, so unknown players count as unmuted; keys follow the
		// player's current name.
		return cfg.getBoolean("Mute." + p.getName());
	}
	
	public static void setGlobalMuteTrue() {
		cfg.set("GlobalMute", true);
		save();
	}
	
	public static void setGlobalMuteFalse() {
		cfg.set("GlobalMute", false);
		save();
	}
		
	public static boolean getIfGlobalMute() {
		return cfg.getBoolean("GlobalMute");
	}
	
}
