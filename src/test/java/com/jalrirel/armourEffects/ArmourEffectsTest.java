/*
 * Tests that enabling the plug-in the way the launcher does prints a credit line, registers one
 * listener and schedules a repeating task. On each server tick, that task gives online players
 * ambient effects chosen by keys in their armour's display names. Each test gets a fresh server
 * and plug-in from enable, and its players join before calling tick. Effects appear only after a
 * tick.
 */
package com.jalrirel.armourEffects;

import static host.Launcher.item;
import static java.util.stream.Collectors.toSet;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import com.jalrirel.armourEffects.events.Effects;

import host.Launcher;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/** Main enabled from plugin.yml on the stand-in server, as the launcher does, then the server ticked. */
public class ArmourEffectsTest {

	/**
	 * JUnit builds a new instance per test, so each test has its own server; Launcher.enable
	 * installs it as Bukkit's server before Main is created, so the plug-in is bound to this one.
	 */
	private final Server server = new Server();
	private Main main;
	private String printed;

	@Before
	public void enable() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Redirects standard output so the credit line printed while enabling ends up in printed.
		System.setOut(new PrintStream(buffer));
		try {
			main = (Main) Launcher.enable(server);
		} finally {
			// Restoring in finally keeps a failing enable from leaving standard output redirected
			// for later tests.
			System.setOut(out);
		}
		printed = buffer.toString();
	}

	/** A player online wearing pieces named for the helmet, chestplate, leggings and boots; "" is an empty slot. */
	private Player online(String... names) {
		// The name comes from the count online, so the third player joining is "player2".
		Player p = new Player("player" + server.getOnlinePlayers().size());
		// Exactly four names are expected; item turns "" into a null slot.
		p.getInventory().wear(item(names[0]), item(names[1]), item(names[2]), item(names[3]));
		server.join(p);
		return p;
	}

	private static Set<PotionEffectType> types(Player p) {
		// A set compares only types, ignoring duration and amplifier.
		return p.getActivePotionEffects().stream().map(PotionEffect::getType).collect(toSet());
	}

	@Test
	public void enablingPrintsCreditRegistersListenerAndStartsTask() {
		assertTrue(printed.startsWith("[Armour Effects] Armour Effects is a plugin made by"));
		List<Listener> listeners = server.getPluginManager().getListeners(main);
		assertEquals(1, listeners.size());
		assertTrue(listeners.get(0) instanceof Effects);
		// The registered listener must be a different object from the main.effects field.
		assertNotSame(main.effects, listeners.get(0));

		Player p = online("SPEED", "", "", "");
		// Nothing runs until the scheduler ticks.
		assertTrue(types(p).isEmpty());
		server.tick();
		assertEquals(EnumSet.of(SPEED), types(p));
		// the task repeats on the next tick
		p.getInventory().wear(item("HASTE"), null, null, null);
		server.tick();
		assertTrue(types(p).contains(FAST_DIGGING));
	}

	@Test
	public void eachPlayerGetsJustItsOwnPiecesEffects() {
		Player all = online("SPEED", "HASTE", "JUMP BOOST", "NIGHT VISION");
		Player one = online("", "", "", "STRENGTH");
		server.tick();
		assertEquals(EnumSet.of(SPEED, FAST_DIGGING, JUMP, NIGHT_VISION), types(all));
		assertEquals(EnumSet.of(INCREASE_DAMAGE), types(one));
		List<PotionEffect> effects = new ArrayList<>(all.getActivePotionEffects());
		effects.addAll(one.getActivePotionEffects());
		for (PotionEffect e : effects) {
			// Night vision lasts 200 ticks and the rest last 1.
			assertEquals(e.getType() == NIGHT_VISION ? 200 : 1, e.getDuration());
			assertEquals(0, e.getAmplifier());
			assertTrue(e.isAmbient());
		}
	}

	@Test
	public void eachKeyGivesJustItsEffectInEverySlot() {
		// in the order of PotionEffectType's constants; RESISTANCE with FIRE gives fire resistance alone
		String[] keys = { "SPEED", "HASTE", "STRENGTH", "JUMP", "REGENERATION", "RESISTANCE", "FIRE RESISTANCE",
				"WATER", "NIGHT", "HEALTH", "ABSORPTION", "SATURATION" };
		for (int slot = 0; slot < 4; slot++) {
			// Key k matches PotionEffectType.values()[k]; for example, k = 1, "HASTE", expects
			// FAST_DIGGING.
			for (int k = 0; k < keys.length; k++) {
				String[] names = { "", "", "", "" };
				names[slot] = keys[k];
				Player p = online(names);
				server.tick();
				assertEquals(keys[k] + " in slot " + slot, EnumSet.of(PotionEffectType.values()[k]), types(p));
			}
		}
	}

	@Test
	public void nameGivesEveryKeyItHoldsCaseSensitively() {
		// "Night Vision" gives nothing because matching is case-sensitive, while one name can
		// carry two keys.
		Player p = online("SPEED STRENGTH", "Night Vision", "", "");
		server.tick();
		assertEquals(EnumSet.of(SPEED, INCREASE_DAMAGE), types(p));
	}

	@Test
	public void itemWithoutMetaOrDisplayNameGivesNothing() {
		// getItemMeta returns null here, and noName's meta has no display name.
		ItemStack noMeta = new ItemStack();
		ItemStack noName = new ItemStack();
		noName.setItemMeta(new ItemMeta());
		Player p = online("", "", "", "");
		p.getInventory().wear(noMeta, noName, noName, noMeta);
		server.tick();
		assertTrue(types(p).isEmpty());
	}
}
