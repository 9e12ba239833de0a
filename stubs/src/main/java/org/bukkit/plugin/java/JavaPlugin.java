// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * The base of a plug-in's main class. Its data folder is plugins/<name>, and its config.yml there
 * has the jar's own config.yml as defaults.
 */
public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private ClassLoader classLoader;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	/**
	 * Called by the plugin manager right after the main class is created: registers the commands
	 * of plugin.yml with the server.
	 */
	public final void init(PluginDescriptionFile pluginDescription, ClassLoader loader) {
		description = pluginDescription;
		classLoader = loader;
		for (Map.Entry<String, List<String>> declared : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(declared.getKey(), declared.getValue());
			commands.put(declared.getKey().toLowerCase(), command);
			getServer().registerCommand(command);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enable) {
		if (enabled != enable) {
			enabled = enable;
			if (enable) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final ClassLoader getClassLoader() {
		return classLoader;
	}

	@Override
	public final Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public final Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * This path is relative to the working directory. Bukkit puts the data folder next to the
	 * plug-in's jar.
	 */
	public final File getDataFolder() {
		return new File("plugins", description.getName());
	}

	/**
	 * Null for a command that plugin.yml does not declare.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
			InputStream defaults = classLoader.getResourceAsStream("config.yml");
			if (defaults != null) {
				try (Reader reader = new InputStreamReader(defaults, StandardCharsets.UTF_8)) {
					config.setDefaults(YamlConfiguration.loadConfiguration(reader));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
