// Stand-in for the game server's API; not the real server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/** A plug-in belongs to the server that the host has set when it is created. */
public abstract class JavaPlugin {

	private final Server server = Bukkit.getServer();

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
