// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads plug-ins, each through its own class loader, enables and disables them, and hands every
 * event to the @EventHandler methods that take it, in the order they were registered.
 */
public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Loads the plug-in in a jar, or in a folder of classes, through the plugin.yml there.
	 */
	public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		ClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml"); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			description = new PluginDescriptionFile(reader);
		}
		JavaPlugin plugin = create(description, loader);
		plugins.add(plugin);
		return plugin;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	/**
	 * Calls onEnable; what it throws is printed and the server goes on.
	 */
	public void enablePlugin(Plugin plugin) {
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Calls onDisable, then drops the plug-in's listeners and tasks.
	 */
	public void disablePlugin(Plugin plugin) {
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		handlers.removeIf(handler -> handler.plugin == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void disablePlugins() {
		for (Plugin plugin : getPlugins()) {
			disablePlugin(plugin);
		}
	}

	/**
	 * Disables every plug-in and enables a fresh instance of its main class in its place, which
	 * reads its configuration from disk again.
	 */
	public void reloadPlugins() {
		for (int i = 0; i < plugins.size(); i++) {
			JavaPlugin old = plugins.get(i);
			disablePlugin(old);
			try {
				// This reuses the old class loader, so static fields keep their values. Bukkit
				// reload loads the jars afresh.
				JavaPlugin fresh = create(old.getDescription(), old.getClassLoader());
				plugins.set(i, fresh);
				enablePlugin(fresh);
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/**
	 * Every handler of the event's type sees it, cancelled or not. What a handler throws is printed
	 * and the others still run.
	 */
	public void callEvent(Event event) {
		// Every handler sees the event in the order it was registered, whether or not the event is
		// cancelled. Bukkit orders handlers by priority and honours ignoreCancelled.
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static JavaPlugin create(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(description, loader);
		return plugin;
	}

	private static final class Handler {

		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	/**
	 * Looks in the plug-in's own jar or folder first, then in the server's class path, so that the
	 * plug-in's classes and statics are its own even where the server's class path holds them too.
	 */
	private static final class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] {url}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) {
					loaded = findClass(name);
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}

		@Override
		public URL getResource(String name) {
			URL own = findResource(name);
			return own != null ? own : super.getResource(name);
		}
	}
}
