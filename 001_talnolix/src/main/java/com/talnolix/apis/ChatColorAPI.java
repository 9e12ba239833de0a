package com.talnolix.apis;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ChatColorAPI {

	/**
	 * The file is resolved against the server's working directory, so the folder is relative to
	 * where the server starts.
	 */
	public static  File f = new File("plugins/Basics", "chatcolors.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	public static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setColor(Player p, String color) {
		// The key is the player's string form with ".Color" appended, and each change is written
		// to disk straight away.
		cfg.set(p + ".Color", color);
		save();
	}
	
	public static String getColor(Player p) {
		return cfg.getString(p + ".Color");
	}
	
}
