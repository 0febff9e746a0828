/*
 * On enable, keeps itself and the Economy service in static fields, writes the default config if
 * absent, binds stats and statsadmin to their executors, then builds DeathEvent and hooks a
 * Holder.
 */
package me.Zalnotia.Stats;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

import commands.StatsAdminCommand;
import commands.StatsCommand;
import events.DeathEvent;

public class Main extends JavaPlugin {
	
	public static Main instance;
	public static Economy econ;
	
	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		econ = getServer().getServicesManager().load(Economy.class);
		getCommand("stats").setExecutor(new StatsCommand(this));
		getCommand("statsadmin").setExecutor(new StatsAdminCommand(this));
		new DeathEvent(this);
		new Holder(this).hook();
	}

}
