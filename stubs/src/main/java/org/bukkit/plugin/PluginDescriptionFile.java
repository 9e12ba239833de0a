// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * What a plug-in's plugin.yml says: its name, version, main class, and commands with their aliases.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Map<String, List<String>> commands = new LinkedHashMap<>();

	public PluginDescriptionFile(Reader reader) {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(reader);
		// Missing fields stay null; Bukkit rejects the file instead.
		name = yml.getString("name");
		version = yml.getString("version");
		main = yml.getString("main");
		Object declared = yml.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				Object aliases = yml.get("commands." + command + ".aliases");
				List<String> names = new ArrayList<>();
				for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
					names.add(alias.toString());
				}
				commands.put(command.toString(), names);
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/**
	 * Each command's name with its aliases.
	 */
	public Map<String, List<String>> getCommands() {
		return commands;
	}
}
