// Stand-in for the game server's API; not the real server.
package org.bukkit.inventory;

/** The armour slots; null is an empty slot. */
public class PlayerInventory {

	private ItemStack helmet, chestplate, leggings, boots;

	public void wear(ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots) {
		this.helmet = helmet;
		this.chestplate = chestplate;
		this.leggings = leggings;
		this.boots = boots;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}
}
