// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration kept as a YAML file, read and written with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * A file that does not exist loads empty.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				// A top level that is not a map loads empty, without the error Bukkit logs.
				config.root = section(new Yaml().load(reader));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.root = section(new Yaml().load(reader));
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		copyDefaults();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		StringBuilder text = new StringBuilder();
		if (options().header != null) {
			for (String line : options().header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		text.append(new Yaml(dumper).dump(root));
		File folder = file.getAbsoluteFile().getParentFile();
		folder.mkdirs();
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Section keys become strings, so that a key such as a numeric player name is found by path.
	 */
	private static Map<String, Object> section(Object loaded) {
		Map<String, Object> section = new LinkedHashMap<>();
		if (loaded instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
				Object value = entry.getValue();
				section.put(String.valueOf(entry.getKey()), value instanceof Map ? section(value) : value);
			}
		}
		return section;
	}
}
