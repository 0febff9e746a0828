// Stand-in for Bukkit's JavaPlugin: a plugin of the stand-in server, with its commands and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	
	private final Server server = Bukkit.getServer();
	private final File file = new File(server.dataFolder, "config.yml");
	private FileConfiguration config;
	
	public void onEnable() {
	}
	
	public Server getServer() {
		return server;
	}
	
	public Command getCommand(String name) {
		return server.commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	
	public void saveConfig() {
		getConfig().save(file);
	}
	
	public void reloadConfig() {
		// A missing or unreadable file throws here, whereas Bukkit's reloadConfig keeps an empty
		// configuration and adds the jar's config.yml as defaults.
		config = new FileConfiguration(file);
	}
	
	public void saveDefaultConfig() {
		if(!file.exists()) {
			try {
				server.dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
