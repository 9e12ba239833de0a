/*
 * Stores a chat color string per player in its own YAML file and reads it back. The file is
 * written on every set.
 */
package com.talnolix.apis;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ChatColorAPI {
	
	public static File f = new File("plugins/Basics", "chatcolormanager.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	public static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setColor(Player p, String color) {
		// Entries are keyed by player name, not UUID, so a renamed player no longer finds an
		// earlier color, and getColor gives null.
		cfg.set(p.getName() + ".Color", color);
		save();
	}
	
	public static String getColor(Player p) {
		return cfg.getString(p.getName() + ".Color");
	}

}
