// Stand-in for the game server's API; not the real server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/** Static access to the one server that the host has set. */
public class Bukkit {

	private static Server server;

	public static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
