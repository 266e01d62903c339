// Stand-in for the game server's API; not the real server.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

/** An item; its meta is null until one is set. */
public class ItemStack {

	private ItemMeta meta;

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
