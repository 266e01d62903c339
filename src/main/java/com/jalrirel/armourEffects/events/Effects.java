/*
 * Gives online players potion effects chosen by keywords in the display names of the armour they
 * wear. startRunnable schedules a synchronous task that runs every server tick. For each player,
 * the task reads the four armour slots. Each non-null piece is tested for keyword substrings
 * through contains, and each match applies its effect. Most effects last one tick, so they are
 * added again on every run and stop soon after the armour is removed or renamed. The plugin
 * instance passed to the constructor must be present before startRunnable, which uses it as the
 * task owner.
 */
package com.jalrirel.armourEffects.events;

import com.jalrirel.armourEffects.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Effects implements Listener {
	
	/**
	 * The plugin that owns the scheduled task and supplies the server and its scheduler.
	 */
	private Main instance;
	
	public Effects(Main instance) {
		this.instance = instance;
	}

	/**
	 * endID receives the task id returned by scheduleSyncRepeatingTask; the scheduler can cancel
	 * the task by that id.
	 */
	int startID, endID;
	
	/**
	 * Just starts the Runnable. Don't mess with this unless you know what you are doing!
	 */
	public void startRunnable() {
		// A delay of 1 and a period of 1 (the final arguments) make run fire on the main thread
		// once per tick, which is 20 times a second at normal speed.
		endID = instance.getServer().getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				// Each player is handled on their own, and a player with no armour passes all four
				// slot checks without getting any effect.
				for(Player p : Bukkit.getOnlinePlayers()) {
				PlayerInventory pi = p.getInventory();
				ItemStack helm = pi.getHelmet();
				ItemStack chest = pi.getChestplate();
				ItemStack legs = pi.getLeggings();
				ItemStack boots = pi.getBoots();
				
				// The arguments are the effect type, the duration in ticks, amplifier 0 (level I)
				// and ambient true; a one-tick duration means the effect lapses unless the next
				// run adds it again.
				PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 1, 0, true);
				PotionEffect haste = new PotionEffect(PotionEffectType.FAST_DIGGING, 1, 0, true);
				PotionEffect strength = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1, 0, true);
				PotionEffect jump = new PotionEffect(PotionEffectType.JUMP, 1, 0, true);
				PotionEffect regen = new PotionEffect(PotionEffectType.REGENERATION, 1, 0, true);
				PotionEffect resis = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1, 0, true);
				PotionEffect fireres = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1, 0, true);
				PotionEffect waterbr = new PotionEffect(PotionEffectType.WATER_BREATHING, 1, 0, true);
				// Night vision alone lasts 200 ticks, about ten seconds, so it can stay for a
				// while after the armour is taken off.
				PotionEffect nightvis = new PotionEffect(PotionEffectType.NIGHT_VISION, 200, 0, true);
				PotionEffect healthb = new PotionEffect(PotionEffectType.HEALTH_BOOST, 1, 0, true);
				PotionEffect abs = new PotionEffect(PotionEffectType.ABSORPTION, 1, 0, true);
				PotionEffect sat = new PotionEffect(PotionEffectType.SATURATION, 1, 0, true);
				
				// contains reads the piece's meta, so each slot is checked for null first, and a
				// slot's keywords are tested only when that slot holds an item.
				if(pi.getHelmet()!=null) {
					if(contains(helm, pi, "SPEED")){
							p.addPotionEffect(speed);
					}
				    if(contains(helm, pi, "HASTE")){
				    		p.addPotionEffect(haste);
				     }
				    if(contains(helm, pi, "STRENGTH")){
				    		p.addPotionEffect(strength);
				     }
				    // The && branch can be true only when the first test already is, so this
				    // condition equals the name containing JUMP alone; WATER, NIGHT and HEALTH
				    // below follow the same pattern.
				    if(contains(helm, pi, "JUMP")||contains(helm, pi, "JUMP")&&contains(helm, pi, "BOOST")){
				    		p.addPotionEffect(jump);
				     }
				    if(contains(helm, pi, "REGENERATION")){
				    		p.addPotionEffect(regen);
				     }
				    // RESISTANCE is also a substring of FIRE RESISTANCE, so names containing FIRE
				    // are left out here: 'FIRE RESISTANCE HELM' gives only fire resistance, and
				    // 'RESISTANCE HELM' gives only resistance.
				    if(contains(helm, pi, "RESISTANCE")&&!contains(helm,pi,"FIRE")){
				    		p.addPotionEffect(resis);
				     }
				    if(contains(helm, pi, "FIRE")&&contains(helm, pi, "RESISTANCE")){
				    		p.addPotionEffect(fireres);
				     }
				    if(contains(helm, pi, "WATER")||contains(helm,pi,"WATER")&&contains(helm,pi,"BREATHING")){
				    		p.addPotionEffect(waterbr);
				     }
				    if(contains(helm, pi, "NIGHT")||contains(helm,pi,"NIGHT")&&contains(helm,pi,"VISION")){
				    			p.addPotionEffect(nightvis);
				     }
				    // This line uses the non-short-circuit &, but as with JUMP the result equals
				    // contains HEALTH alone.
				    if(contains(helm, pi, "HEALTH")||contains(helm,pi,"HEALTH")&contains(helm,pi,"BOOST")){
				    		p.addPotionEffect(healthb);
				     }
				    if(contains(helm, pi, "ABSORPTION")){
				    		p.addPotionEffect(abs);
				     }
				    if(contains(helm, pi, "SATURATION")){
				    		p.addPotionEffect(sat);
				     }
				}
				    
				    // The chestplate, leggings and boots repeat the helmet's keyword table. A
				    // keyword found on several pieces adds the same level-I effect again, so
				    // levels never rise above I.
				    if(pi.getChestplate()!=null) {
				    if(contains(chest, pi, "SPEED")){
						p.addPotionEffect(speed);
				    }
				    if(contains(chest, pi, "HASTE")){
				    		p.addPotionEffect(haste);
				     }
				    if(contains(chest, pi, "STRENGTH")){
				    		p.addPotionEffect(strength);
				     }
				    if(contains(chest, pi, "JUMP")||contains(chest, pi, "JUMP")&&contains(chest, pi, "BOOST")){
				    		p.addPotionEffect(jump);
				     }
				    if(contains(chest, pi, "REGENERATION")){
				    		p.addPotionEffect(regen);
				     }
				    if(contains(chest, pi, "RESISTANCE")&&!contains(chest,pi,"FIRE")){
				    		p.addPotionEffect(resis);
				     }
				    if(contains(chest, pi, "FIRE")&&contains(chest, pi, "RESISTANCE")){
				    		p.addPotionEffect(fireres);
				     }
				    if(contains(chest, pi, "WATER")||contains(chest,pi,"WATER")&&contains(chest,pi,"BREATHING")){
				    		p.addPotionEffect(waterbr);
				     }
				    if(contains(chest, pi, "NIGHT")||contains(chest,pi,"NIGHT")&&contains(chest,pi,"VISION")){
				    			p.addPotionEffect(nightvis);
				     }
				    if(contains(chest, pi, "HEALTH")||contains(chest,pi,"HEALTH")&contains(chest,pi,"BOOST")){
				    		p.addPotionEffect(healthb);
				     }
				    if(contains(chest, pi, "ABSORPTION")){
				    		p.addPotionEffect(abs);
				     }
				    if(contains(chest, pi, "SATURATION")){
				    		p.addPotionEffect(sat);
				     }
				    }
				    if(pi.getLeggings()!=null) {
				    	 if(contains(legs, pi, "SPEED")){
						    	p.addPotionEffect(speed);
						    }
						    if(contains(legs, pi, "HASTE")){
						    		p.addPotionEffect(haste);
						     }
						    if(contains(legs, pi, "STRENGTH")){
						    		p.addPotionEffect(strength);
						     }
						    if(contains(legs, pi, "JUMP")||contains(legs, pi, "JUMP")&&contains(legs, pi, "BOOST")){
						    		p.addPotionEffect(jump);
						     }
						    if(contains(legs, pi, "REGENERATION")){
						    		p.addPotionEffect(regen);
						     }
						    if(contains(legs, pi, "RESISTANCE")&&!contains(legs,pi,"FIRE")){
						    		p.addPotionEffect(resis);
						     }
						    if(contains(legs, pi, "FIRE")&&contains(legs, pi, "RESISTANCE")){
						    		p.addPotionEffect(fireres);
						     }
						    if(contains(legs, pi, "WATER")||contains(legs,pi,"WATER")&&contains(legs,pi,"BREATHING")){
						    		p.addPotionEffect(waterbr);
						     }
						    if(contains(legs, pi, "NIGHT")||contains(legs,pi,"NIGHT")&&contains(legs,pi,"VISION")){
						    			p.addPotionEffect(nightvis);
						     }
						    if(contains(legs, pi, "HEALTH")||contains(legs,pi,"HEALTH")&contains(legs,pi,"BOOST")){
						    		p.addPotionEffect(healthb);
						     }
						    if(contains(legs, pi, "ABSORPTION")){
						    		p.addPotionEffect(abs);
						     }
						    if(contains(legs, pi, "SATURATION")){
						    		p.addPotionEffect(sat);
						     }
						    }
				    if(pi.getBoots()!=null) {
				    	 if(contains(boots, pi, "SPEED")){
						    	p.addPotionEffect(speed);
						    }
						    if(contains(boots, pi, "HASTE")){
						    		p.addPotionEffect(haste);
						     }
						    if(contains(boots, pi, "STRENGTH")){
						    		p.addPotionEffect(strength);
						     }
						    if(contains(boots, pi, "JUMP")||contains(boots, pi, "JUMP")&&contains(boots, pi, "BOOST")){
						    		p.addPotionEffect(jump);
						     }
						    if(contains(boots, pi, "REGENERATION")){
						    		p.addPotionEffect(regen);
						     }
						    if(contains(boots, pi, "RESISTANCE")&&!contains(boots,pi,"FIRE")){
						    		p.addPotionEffect(resis);
						     }
						    if(contains(boots, pi, "FIRE")&&contains(boots, pi, "RESISTANCE")){
						    		p.addPotionEffect(fireres);
						     }
						    if(contains(boots, pi, "WATER")||contains(boots,pi,"WATER")&&contains(boots,pi,"BREATHING")){
						    		p.addPotionEffect(waterbr);
						     }
						    if(contains(boots, pi, "NIGHT")||contains(boots,pi,"NIGHT")&&contains(boots,pi,"VISION")){
						    			p.addPotionEffect(nightvis);
						     }
						    if(contains(boots, pi, "HEALTH")||contains(boots,pi,"HEALTH")&contains(boots,pi,"BOOST")){
						    		p.addPotionEffect(healthb);
						     }
						    if(contains(boots, pi, "ABSORPTION")){
						    		p.addPotionEffect(abs);
						     }
						    if(contains(boots, pi, "SATURATION")){
						    		p.addPotionEffect(sat);
						     }
						    }
				    
				}
			}
		}, 1, 1);
	}
	
	/**
	 * Looks for a specific string in an armor piece.
	 * 
	 * @param piece - The ItemStack, or Armor Piece
	 * @param pi - The PlayerInventory. Ex. p.getInventory()
	 * @param k - The string, or Key to search for
	 * @return Boolean - whether or not the string was found in an armor piece
	 */
	public static boolean contains(ItemStack piece, PlayerInventory pi, String k) {
		
		// Unnamed items (or items without meta) never match
		ItemMeta meta = piece.getItemMeta();
		// The match is a case-sensitive substring test on the raw display name. 'SPEED BOOTS'
		// matches SPEED but 'Speed Boots' does not, and one name can match several keywords, so
		// 'SPEED HASTE' gives both effects.
		if(meta != null && meta.hasDisplayName() && meta.getDisplayName().contains(k)) {
			return true;
		}
		
		return false;
	}
}
