// Stand-in for the game server's API; not the real server.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps each plug-in's listeners. */
public class PluginManager {

	private final Map<JavaPlugin, List<Listener>> listeners = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.computeIfAbsent(plugin, k -> new ArrayList<>()).add(listener);
	}

	public List<Listener> getListeners(JavaPlugin plugin) {
		return listeners.getOrDefault(plugin, List.of());
	}
}
