// Stand-in for the game server's API; not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, FAST_DIGGING, INCREASE_DAMAGE, JUMP, REGENERATION, DAMAGE_RESISTANCE, FIRE_RESISTANCE,
	WATER_BREATHING, NIGHT_VISION, HEALTH_BOOST, ABSORPTION, SATURATION
}
