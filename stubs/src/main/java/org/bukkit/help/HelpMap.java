// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.help;

import java.util.HashMap;
import java.util.Map;

/**
 * One topic, named "/command", for every command and alias the server knows, in any case.
 */
public class HelpMap {

	private final Map<String, HelpTopic> topics = new HashMap<>();

	public void addTopic(HelpTopic topic) {
		topics.put(topic.getName().toLowerCase(), topic);
	}

	public HelpTopic getHelpTopic(String name) {
		return topics.get(name.toLowerCase());
	}
}
