// Stand-in for Bukkit's Player: an offline-mode player whose messages are printed as "[NAME] message".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {
	
	private final String name;
	public boolean op;
	public Player killer;
	
	public Player(String name) {
		this.name = name;
	}
	
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public Player getKiller() {
		return killer;
	}
	
	public boolean hasPermission(String node) {
		// In this stub, ops pass every check, even for nodes whose default is false, which Bukkit
		// withholds from ops.
		return op || Bukkit.getServer().defaults.contains(node);
	}
	
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
