// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	boolean copyDefaults;
	String header;

	/**
	 * With true, saving writes every default that is not set as well.
	 */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/**
	 * Text written as comment lines at the top of the saved file.
	 */
	public YamlConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
