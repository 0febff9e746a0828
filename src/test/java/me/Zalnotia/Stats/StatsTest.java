/*
 * JUnit tests that boot the plugin on a Server built in a temporary plugins folder, drive it with
 * console lines, and check the stored stats, the saved file and the printed replies.
 */
package me.Zalnotia.Stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.Utils;

public class StatsTest {
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;
	
	@Before
	public void start() throws Exception {
		// The Server constructor points Bukkit at itself and enables the plugin, so each test gets
		// a newly enabled plugin with its config.yml in this test's folder.
		server = new Server(plugins.getRoot());
	}
	
	/**
	 * Player messages and the console sender both print to System.out, so output is captured here;
	 * the finally restores the real stream even if a command throws.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			for(String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}
	
	@Test
	public void killsAreCountedAndSaved() throws Exception {
		// A dash as killer means a death with no killer; the asserts expect Alice's kills and
		// streak to reflect her two kills of Bob, and her deaths to stay 0.
		run("kill Alice Bob", "kill Alice Bob", "kill - Alice");
		OfflinePlayer alice = Bukkit.getOfflinePlayer("Alice"), bob = Bukkit.getOfflinePlayer("Bob");
		assertEquals(2, (int) Utils.getKills(alice));
		assertEquals(2, (int) Utils.getKillstreak(alice));
		assertEquals(0, (int) Utils.getDeaths(alice));
		FileConfiguration saved = new FileConfiguration(new File(plugins.getRoot(), "Stats/config.yml"));
		assertEquals(2, saved.getInt(bob.getUniqueId() + ".deaths"));
		assertEquals(2, saved.getInt(alice.getUniqueId() + ".kills"));
	}
	
	@Test
	public void statsShowsOwnStats() throws Exception {
		// The balance 1234567.89 is expected back as 1,234,567, grouped by thousands with the
		// fraction dropped; console replies carry no [name] prefix.
		String out = run("money Alice 1234567.89", "kill Alice Bob", "Alice /stats", "console /stats");
		assertTrue(out, out.contains("[Alice] \u00a76Player: \u00a7eAlice\n[Alice] \u00a76Kills: \u00a7e1\n[Alice] \u00a76Deaths: \u00a7e0\n[Alice] \u00a76Balance: \u00a7e1,234,567\n"));
		assertTrue(out, out.endsWith("\nYou must be a player to use this command.\n"));
	}
	
	@Test
	public void statsShowsOtherPlayersStats() throws Exception {
		String out = run("kill Alice Bob", "Alice /stats Bob");
		assertTrue(out, out.contains("Player: \u00a7eBob\n[Alice] \u00a76Kills: \u00a7e0\n[Alice] \u00a76Deaths: \u00a7e1\n"));
	}
	
	@Test
	public void reloadReadsTheFileForOperatorsOnly() throws Exception {
		Path file = plugins.getRoot().toPath().resolve("Stats/config.yml");
		// Changing the reload message in the copied file means the expected reply must come from
		// that file, not from the jar's default text.
		Files.write(file, new String(Files.readAllBytes(file)).replace("has been reloaded", "was read again").getBytes());
		assertTrue(run("Alice /statsadmin reload").contains("You do not have permission"));
		assertTrue(run("op Alice", "Alice /statsadmin reload").contains("The configuration was read again."));
	}
	
	@Test
	public void resetZeroesTheNamedPlayer() throws Exception {
		String out = run("kill Alice Bob", "op Admin", "Admin /statsadmin reset Bob", "Admin /statsadmin reset");
		OfflinePlayer bob = Bukkit.getOfflinePlayer("Bob");
		assertEquals(0, (int) Utils.getDeaths(bob));
		assertTrue(out, out.contains("The stats of Bob have been reset."));
		// A reset with no player name is expected to answer only with the incorrect-arguments
		// message.
		assertTrue(out, out.endsWith("[Admin] Whoops. - Incorrect arguments.\n"));
	}
	
	@Test
	public void placeholdersAreFilled() throws Exception {
		// The hook is expected to give no value for the name other, so %stats_other% stays
		// unchanged while kills and deaths are filled.
		assertEquals("k=1 d=0 x=%stats_other%\n", run("kill Alice Bob", "papi Alice k=%stats_kills% d=%stats_deaths% x=%stats_other%"));
	}
}
