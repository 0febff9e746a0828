// Stand-in for Bukkit's Bukkit: static access to the running stand-in server.
package org.bukkit;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.player(name);
	}
}
