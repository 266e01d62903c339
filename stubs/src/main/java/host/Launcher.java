// Stand-in for the game server's start-up; not the real server.
package host;

import java.io.InputStream;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Does the host's part: enables the plug-in that plugin.yml names, puts the players online, ticks
 * the server once and prints the effects that each player then holds.
 * Arguments, five a player: the name, then the display names of the helmet, chestplate, leggings
 * and boots, "" for an empty slot.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		enable(server);
		for (int i = 0; i + 4 < args.length; i += 5) {
			Player p = new Player(args[i]);
			p.getInventory().wear(item(args[i + 1]), item(args[i + 2]), item(args[i + 3]), item(args[i + 4]));
			server.join(p);
		}
		server.tick();
		for (Player p : server.getOnlinePlayers()) {
			System.out.println(p.getName() + ": " + p.getActivePotionEffects());
		}
	}

	/** Sets the server, then creates the class that plugin.yml names as main and enables it. */
	public static JavaPlugin enable(Server server) throws Exception {
		Bukkit.setServer(server);
		Properties yml = new Properties(); // plugin.yml holds plain "key: value" lines
		try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			yml.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** An item with this display name, or null (an empty slot) for "". */
	public static ItemStack item(String name) {
		if (name.isEmpty()) {
			return null;
		}
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		ItemStack item = new ItemStack();
		item.setItemMeta(meta);
		return item;
	}
}
