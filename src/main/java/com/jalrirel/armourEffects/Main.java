/*
 * Bukkit plugin entry point: when enabled, it registers one Effects instance as a listener with
 * the server's plugin manager, then builds a second Effects and starts its repeating armour task.
 */
package com.jalrirel.armourEffects;

import com.jalrirel.armourEffects.events.Effects;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public Effects effects;
	
	public void onEnable() {
		registerEvents();
		registerConfig();
		registerCommands();
		// This stored instance, not the one registered as a listener, owns the repeating task.
		effects = new Effects(this);
		effects.startRunnable();
		System.out.println("[Armour Effects] Armour Effects is a plugin made by sampleauthor for public use. All copyright goes to sampleauthor - Sample Studio.");
		
	}

	public void onDisable() {

	}
	
	private void registerCommands() {
		
	}
	
	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Effects(this), this);
		
		
	}
	
	private void registerConfig() {
				
		
	}
	
	public String getConfig(String config) {
		return config;
		
	}
}
