/*
 * Runs the plugin on the stub server, sends it command lines as the console or a player, and
 * checks results through each player's string form: armor with lore, potion effects and messages.
 */
package me.belsano.wizardWear;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	/**
	 * A fresh folder per test instance, so a config.yml left by an earlier run cannot make
	 * enablingWritesConfig pass.
	 */
	File plugins = new File("target/plugins" + System.nanoTime());
	Player steve = new Player("Steve", true), alex = new Player("Alex", false);
	Bukkit server = new Bukkit(plugins);

	public MainTest() throws Exception {
		server.players.add(steve);
		server.players.add(alex);
	}

	@Test
	public void enablingWritesConfig() {
		Assert.assertTrue(new File(plugins, "WizardWear/config.yml").exists());
	}

	@Test
	public void consoleGivesArmorWithEffects() {
		// Any message to the console fails the test; the double space yields an empty amplifier
		// word between jump and flying.
		server.dispatch(Assert::fail, "wizardwear give alex iron_boots SPEED 2 jump x jump  flying 3");
		server.tick(1);
		// Amplifier word 2 becomes amplifier 1; x and the empty word still get lore but add no
		// effect, and flying gets neither.
		Assert.assertEquals("Alex [null, null, null, IRON_BOOTS [\u00a7aEffect\u00a77 Speed 2, \u00a7aEffect\u00a77 Jump x, \u00a7aEffect\u00a77 Jump ]] [PotionEffect[type=SPEED, duration=30, amplifier=1]] []", alex + "");
	}

	@Test
	public void onlyOpsGiveArmorToOnlinePlayers() {
		server.dispatch(alex, "wizardwear give Steve iron_boots speed 2");
		server.dispatch(steve, "wizardwear give");
		server.dispatch(steve, "wizardwear give Notch iron_boots speed 2");
		server.dispatch(steve, "wizardwear give Alex iron_cape speed 2");
		server.dispatch(steve, "wizardwear give Alex iron_boots speed 2");
		// Only the last command arms Alex; across all five commands Steve gets a single usage line
		// and Alex none.
		Assert.assertEquals("[Steve [null, null, null, null] [] [\u00a7cwizardwear <give> <player> <armor> <effect> <amplifier> <effect> <amplifier>], "
				+ "Alex [null, null, null, IRON_BOOTS [\u00a7aEffect\u00a77 Speed 2]] [] []]", server.players + "");
	}
}
